/*
 * Checks DrawerActionCallback by its integer argument and the main activity's navigation drawer.
 * Argument 0 pops the top screen and argument 1 returns a RecyclerModel; the other tests tap the
 * menu view to open the drawer and read the drawer page's view model.
 */
package app.settings

import android.os.Looper
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.models.User
import com.syrino.android.features.drawer.pages.NavigationDrawerFragment
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class DrawerActionCallbackTest : AppTest() {
    @Test
    fun backPopsTheTopScreen() {
        val activity = app.startMainActivity()
        // idle commits the fragment transaction so there is a back stack entry to pop.
        FragmentNavigator.showFragment(Fragment())
        idle()
        // After this and a second idle the back stack count must be back to 0.
        DrawerActionCallback(0).invoke()
        idle()
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun recyclerModelScrollsNestedWithoutSwipeRefresh() {
        // The cast fails if argument 1 returns anything other than a RecyclerModel.
        val model = DrawerActionCallback(1).invoke() as RecyclerModel
        assertTrue(model.enableNestedScrolling)
        assertFalse(model.swipeToRefreshEnabled)
    }

    @Test
    fun opensTheMainActivitysDrawer() {
        val activity = app.startMainActivity()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        activity.findViewById<View>(R.id.main_menu).performClick()
        // The slide settles as the layout draws; here the clock is moved on and the layout asked to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // computeScroll steps the drawer's settling, which would otherwise wait for a draw pass.
        drawer.computeScroll()
        idle()
        assertTrue(drawer.isDrawerOpen(activity.findViewById<View>(R.id.drawer_container)))
    }

    @Test
    fun drawerPagesViewModelReadsTheCurrentMemberAndNetwork() {
        // The drawer page is looked up by the tag "f0"; the cast fails if another fragment holds
        // that tag.
        val page = app.startMainActivity().supportFragmentManager.findFragmentByTag("f0") as NavigationDrawerFragment
        // assertSame requires the view model to hand out the current user and network objects
        // themselves, not copies.
        assertSame(User.current(), page.viewModel.user())
        assertSame(Network.current(), page.viewModel.network())
    }
}
