/*
 * Tests NavigationDrawerActionLambda, which pairs a NavigationDrawerViewModel with an integer kind
 * and acts on it when invoked. The view model's sideEffect value is what the tests check. They
 * seed it or read it, and expect some kinds to clear it, some to chain to another side effect and
 * some to open a web page.
 */
package app.drawer.actions

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.User
import com.syrino.android.features.drawer.pages.NavigationDrawerViewModel
import com.syrino.android.features.drawer.pages.SideEffect
import com.syrino.android.features.indicators.api.IndicatorsRepository
import com.syrino.android.features.webui.WebUiFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class NavigationDrawerActionLambdaTest : AppTest() {
    /**
     * The user and network are passed as lambdas, so they are read when the model asks for them
     * rather than at construction.
     */
    private fun drawer() = NavigationDrawerViewModel({ User.current() }, { Network.current() }, FlexSpace, IndicatorsRepository, MBApplication.navigationBus)

    @Test
    fun handledAndClearingKindsClearTheSideEffect() {
        val activity = app.startMainActivity()
        activity.openDrawer(false)
        val model = drawer()
        // Kind 99 is in the list, so an unrecognised kind is also expected to clear the side
        // effect rather than fail.
        for (kind in listOf(0, 1, 10, 12, 13, 99)) {
            // The side effect is seeded again before each kind, so a null afterwards comes from
            // that kind alone.
            model.sideEffect.value = SideEffect.GoLiveNetwork {}
            NavigationDrawerActionLambda(model, kind)()
            idle()
            assertNull("kind $kind", model.sideEffect.value)
        }
        // The drawer was opened before the loop and is expected to be closed after it.
        assertFalse(activity.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun networkDetailsKindClosesTheDrawerThenAsksForTheDialog() {
        app.startMainActivity()
        val model = drawer()
        // Kind 3 sets CloseTheDrawer. Running its then callback by hand moves on to
        // ShowNetworkDetailsDialog without waiting for the drawer to close.
        NavigationDrawerActionLambda(model, 3)()
        (model.sideEffect.value as SideEffect.CloseTheDrawer).then()
        assertTrue(model.sideEffect.value is SideEffect.ShowNetworkDetailsDialog)
        // Kind 7 is expected to replace the dialog request with GoLiveNetwork.
        NavigationDrawerActionLambda(model, 7)()
        assertTrue(model.sideEffect.value is SideEffect.GoLiveNetwork)
    }

    @Test
    fun settingsKindsOpenTheirPage() {
        val activity = app.startMainActivity()
        for ((kind, path) in listOf(5 to "/settings/network", 6 to "/settings/personal")) {
            NavigationDrawerActionLambda(drawer(), kind)()
            // The page opens asynchronously, so waitFor polls until the top fragment is a
            // WebUiFragment with the expected path.
            waitFor(path) { (top() as? WebUiFragment)?.path == path }
        }
    }
}
