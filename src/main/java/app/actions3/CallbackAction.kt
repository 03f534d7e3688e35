/*
 * Runs one fixed app action chosen by an integer id when invoked through MNAction.runThrows. The
 * instance keeps only that id, and the class is Serializable. Many ids, and any id outside 0 to
 * 28, do nothing. Some ids share an effect: 14 and 22 both send NavigateToProfile, and 23 and 27
 * both go back.
 */
package app.actions3

import app.callbacks3.ActionConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.search.screens.SearchFragment
import com.syrino.android.features.welcomechecklist.views.fragments.WelcomeChecklistFragment
import com.syrino.android.models.global.CoachmarksModel
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.presenters.utils.ExternalServiceHelper
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.utils.sendNavigationCommand
import java.io.Serializable
import timber.log.Timber

internal class CallbackAction(private val actionId: Int) : MNAction, Serializable {
    override fun runThrows() {
        when (actionId) {
            0 -> {}
            1 -> {
                // Back is pressed only while WelcomeChecklistFragment is reported as showing, so
                // this action leaves other screens alone.
                if (FragmentNavigator.isShowingFragment(WelcomeChecklistFragment::class.java)) {
                    FragmentNavigator.handleBackPressed()
                }
            }
            // Records the post-tab pulse coachmark as shown under its preference key; id 4 does
            // the same for the profile tab.
            2 -> CoachmarksModel.markCoachmarkShown("pref_bottom_bar_post_tab_pulse")

            3 -> MBApplication.mainActivity.openDrawer(false)

            4 -> CoachmarksModel.markCoachmarkShown("pref_bottom_bar_profile_tab_pulse")

            // Only open the search screen if we are not already there
            5 -> {
                if (FragmentNavigator.getCurrentFragment() !is SearchFragment) {
                    // The new search screen gets the id of the space that is current when the
                    // action runs.
                    SearchFragment.create(Spaces.currentSpace.value.id).show()
                }
            }

            6 -> {}
            7 -> {}
            8 -> {}
            9 -> {
                AppUtil.launchAppSettings()
            }
            10 -> {}
            11 -> {}
            12 -> Timber.d("Default Success Handler Invoked")
            13 -> {
                // With no pending deep link context the action does nothing; otherwise that
                // context is handed to processDeepLinkContext.
                DeepLinkManager.pendingDeepLinkContext?.let { DeepLinkManager.processDeepLinkContext(it) }
            }
            14 -> {
                sendNavigationCommand(NavigateToProfile())
            }
            15 -> {
                // Asks for the camera permission, passing a new ActionConsumer built with 0 to the
                // handler.
                DevicePermissionHandler.handlePermission(ActionConsumer(0), DevicePermissionHandler.Permission.CAMERA)
            }
            16 -> {
                LoadingDialog.close()
            }
            17 -> {
                Timber.d("Session Resolution Started")
            }
            18 -> {}
            // Ids 19, 20 and 26 each start a different InternalOnboardingStrategy on the shared
            // onboarding navigator.
            19 -> InternalOnboarding.navigator.beginStrategy(InternalOnboardingStrategy.PLAN_MODIFICATION)
            20 -> {
                InternalOnboarding.navigator.beginStrategy(InternalOnboardingStrategy.INTERNAL_GATES)
            }
            21 -> {}
            22 -> {
                sendNavigationCommand(NavigateToProfile())
            }
            23 -> {
                FragmentNavigator.handleBackPressed()
            }
            24 -> ExternalServiceHelper.invite()
            25 -> {
                Timber.d("Entering Network (Completion)...")
                // Unlike id 26, which calls beginStrategy with COMPLETION, this id logs and then
                // calls beginCompletion.
                InternalOnboarding.navigator.beginCompletion()
            }
            26 -> InternalOnboarding.navigator.beginStrategy(InternalOnboardingStrategy.COMPLETION)
            27 -> {
                FragmentNavigator.handleBackPressed()
            }
            28 -> {}
            else -> {}
        }
    }
}
