/*
 * Exercises three DrawerNavigationAction constructor shapes inside a started main activity. One is
 * built from the drawer's view model and opens a space. One is built from a profile fragment and
 * scrolls it after a delay. One is built from a type string and an event, and decides whether
 * anything goes on the EventBus. Each test calls invoke and then drives the Robolectric main
 * looper, so queued work runs before the assertions.
 */
package app.drawer.actions

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.syrino.android.R
import com.syrino.android.app.events.Event
import com.syrino.android.app.events.EventBus
import com.syrino.android.app.realtime.events.PostActivityEvent
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.drawer.components.collections.FlexSpaceItemState
import com.syrino.android.features.drawer.pages.NavigationDrawerFragment
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.profile.constants.ProfileScrollTarget
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import java.util.concurrent.TimeUnit.MILLISECONDS
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowLooper

class DrawerNavigationActionTest : AppTest() {
    @Test
    fun spaceItemOpensTheSpaceAndClosesTheDrawer() {
        val activity = app.startMainActivity()
        activity.openDrawer(false)
        // The drawer fragment is looked up by its "f0" tag, so the action uses the view model that
        // the open drawer is bound to.
        DrawerNavigationAction((activity.supportFragmentManager.findFragmentByTag("f0") as NavigationDrawerFragment).viewModel, 5, FlexSpaceItemState(5), 0).invoke()
        // idle lets the posted navigation run before top() is read.
        idle()
        assertEquals(5L, (top() as FlexSpaceFragment).spaceId)
        assertFalse(activity.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun profileScrollsToTheTargetAfterTheDelay() {
        app.startMainActivity()
        val profile = ProfileFragment.create(1).also { it.show(); idle() }
        DrawerNavigationAction(profile, 300, ProfileScrollTarget.ACTIVITY, 1).invoke()
        // Advancing 200 ms of the 300 ms delay leaves scrollTarget unset, and the next 100 ms
        // applies it. Together they pin the delay between 200 and 300 ms.
        ShadowLooper.idleMainLooper(200, MILLISECONDS)
        assertNull(profile.scrollTarget)
        ShadowLooper.idleMainLooper(100, MILLISECONDS)
        assertEquals(ProfileScrollTarget.ACTIVITY, profile.scrollTarget)
    }

    @Test
    fun postActivityOnAnEventGoesOnTheEventFlow() {
        app.startMainActivity()
        val seen = mutableListOf<Event>()
        // The idle after launch lets the collector start before the actions run, so it is already
        // subscribed when they emit.
        val collecting = MBApplication.scope.launch { EventBus.events.collect { seen += it } }
        idle()
        for ((type, id) in listOf("event" to 3L, "post" to 4L)) {
            DrawerNavigationAction(type, PostActivityEvent(), id).invoke()
            idle()
        }
        // Cancelling the collector keeps it from running on the application scope after the test.
        collecting.cancel()
        // Only the "event" type is expected to publish, and its id 3 comes back as eventId. The
        // "post" call with id 4 adds nothing.
        assertEquals(listOf(3L), seen.map { (it as PostActivityEvent).eventId })
    }
}
