/*
 * Drives CallbackAction by id and checks each id's effect on the main activity, which the @Before
 * step starts for every test. The effects covered are screens opened or popped, coachmark
 * preferences written, the drawer opened, dialogs dismissed, and settings, share or camera flows
 * launched. The run helper idles the main looper after each action, so posted navigation has taken
 * effect before the assertions read the top fragment or back stack.
 */
package app.actions3

import android.Manifest
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.syrino.android.R
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.navigation.deeplink.DeepLinkContext
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.features.camera.screens.CameraFragment
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.screens.InternalOnboardingFragment
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.features.search.screens.SearchFragment
import com.syrino.android.features.welcomechecklist.views.fragments.WelcomeChecklistFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.MBFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class CallbackActionTest : AppTest() {
    private fun run(id: Int) {
        CallbackAction(id).run()
        idle()
    }

    @Before
    fun start() {
        app.startMainActivity()
    }

    @Test
    fun idsThatOpenAScreenShowIt() {
        DeepLinkManager.pendingDeepLinkContext = DeepLinkContext(NavigateToProfile())
        // strategy(s) builds a check that the top fragment is an InternalOnboardingFragment
        // running onboarding strategy s.
        val strategy = { s: InternalOnboardingStrategy -> { f: Fragment? -> (f as InternalOnboardingFragment).strategy == s } }
        for ((id, shown) in listOf<Pair<Int, (Fragment?) -> Boolean>>(
            5 to { it is SearchFragment && it.requireArguments().getLong("space_id") == 7L },
            14 to { (it as ProfileFragment).userId == 1L },
            13 to { it is ProfileFragment },
            19 to strategy(InternalOnboardingStrategy.PLAN_MODIFICATION),
            20 to strategy(InternalOnboardingStrategy.INTERNAL_GATES),
            26 to strategy(InternalOnboardingStrategy.COMPLETION))) {
            // A plain fragment is pushed before each id so that the check sees the screen that id
            // opened, not one left by the previous iteration.
            FragmentNavigator.showFragment(MBFragment())
            idle()
            run(id)
            assertTrue("id $id", shown(top()))
        }
        // The deep link context set at the start must have been consumed by one of these ids,
        // leaving nothing pending.
        assertEquals(null, DeepLinkManager.pendingDeepLinkContext)
        // Search is not opened over itself
        run(5)
        // The first run(5) puts search on top; a second run must not push another entry.
        val count = app.activity.supportFragmentManager.backStackEntryCount
        run(5)
        assertEquals(count, app.activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun idsThatGoBackPopTheTopScreen() {
        for ((id, before) in listOf(1 to WelcomeChecklistFragment(), 23 to MBFragment())) {
            FragmentNavigator.showFragment(before)
            idle()
            run(id)
            assertFalse("id $id", top() === before)
        }
        // Id 1 is expected to leave a plain fragment in place, unlike the welcome checklist it
        // popped above.
        val other = MBFragment().also { FragmentNavigator.showFragment(it); idle() }
        run(1)
        assertTrue(top() === other)
        FragmentNavigator.showFragment(MBFragment())
        run(25)
        // Id 25 clears the whole back stack, not just the top entry.
        assertEquals(0, app.activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun coachmarkIdsMarkTheirHintShown() {
        run(2)
        run(4)
        // Ids 2 and 4 between them set both bottom-bar pulse flags in the coachmarks preferences.
        val prefs = app.activity.getSharedPreferences("coachmarks", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("pref_bottom_bar_post_tab_pulse", false))
        assertTrue(prefs.getBoolean("pref_bottom_bar_profile_tab_pulse", false))
    }

    @Test
    fun drawerLoadingSettingsAndInviteIds() {
        run(3)
        assertTrue(app.activity.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(androidx.core.view.GravityCompat.START))
        LoadingDialog.showDark()
        run(16)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        run(9)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app.activity).nextStartedActivity.action)
        run(24)
        // Id 24 starts an intent that wraps the share intent in EXTRA_INTENT; that inner intent
        // carries the invite text with the network's name.
        val share = shadowOf(app.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Join me on Test Network", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun cameraIdAsksForThePermissionAndOpensTheCameraWhenGranted() {
        // Id 15 only requests camera permission. The camera screen appears after a result with
        // request code 1 and a granted value of 0, and it opens as for an existing user.
        run(15)
        assertFalse(top() is CameraFragment)
        app.activity.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(0))
        idle()
        assertTrue((top() as CameraFragment).isExistingUser)
    }
}
