/*
 * Runs SpaceManagementAction's BEGIN_LEAVE path on a SpaceManagementFragment for space 5. The
 * button turns busy at once. The stubbed member record for user 1 is then removed from the fake
 * backend and the back stack is popped to empty, after which the button is no longer busy. waitFor
 * is needed because the removal and the pop finish asynchronously.
 */
package app.settings.actions

import androidx.core.os.bundleOf
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.settings.fragments.SpaceManagementFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.components.LegacyButtonModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** SpaceManagementAction with PopToNetworkRootTask. */
class SpaceManagementActionTest : AppTest() {
    @Test
    fun leavingTheSpaceRemovesTheMemberThenPopsToTheNetworkRoot() {
        val activity = app.startMainActivity()
        app.backend.put("/spaces/5/members/1", """{"id": 1}""")
        val fragment = SpaceManagementFragment().apply { arguments = bundleOf("space" to FlexSpace(5)) }
        FragmentNavigator.showFragment(fragment)
        idle()
        val button = LegacyButtonModel()
        SpaceManagementAction(button, fragment, SpaceManagementAction.BEGIN_LEAVE).run()
        assertTrue(button.isBusy)
        waitFor("the root") { activity.supportFragmentManager.backStackEntryCount == 0 }
        // Null shows the action's request removed the stubbed member entry.
        assertNull(app.backend.get("/spaces/5/members/1"))
        assertFalse(button.isBusy)
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }
}
