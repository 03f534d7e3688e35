/*
 * Runs one settings or navigation step, chosen by type, each time runThrows is called; the type is
 * the only state an instance holds. Types 0, 2, 3, 5, 8, 13 and 14 do nothing, and types 4, 16, 24
 * to 27 and any type outside 0 to 28 only go back through FragmentNavigator. Several branches
 * close the shared LoadingDialog. Types 20 and 22 work as a pair: type 20 opens the dark loading
 * dialog and passes a type-22 runner to launchBillingInfo, and running that runner closes the
 * dialog.
 */
package app.actions

import app.settings.actions.PrivateChatSyncJob

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.User
import com.syrino.android.features.notifications.NotificationManager
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.search.SearchResults
import com.syrino.android.features.settings.fragments.MigrationAuthorizationPopup
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.RxUtil
import com.syrino.android.ui.dialogs.LoadingDialog

import java.io.Serializable

import kotlinx.coroutines.launch

import timber.log.Timber

class SettingsActionRunner(val type: Int) : MNAction, Serializable {
    override fun runThrows() {
        when (type) {
            0 -> {}
            1 -> Timber.d("Player has completed initialization")
            2 -> {}
            3 -> {}
            4 -> FragmentNavigator.handleBackPressed()
            5 -> {}
            6 -> Timber.d("Successfully refreshed current user.")
            // Sends the notification update broadcast first, then closes the loading dialog.
            7 -> {
                NotificationManager.broadcastNotificationUpdate()
                LoadingDialog.close()
            }
            8 -> {}
            9 -> ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.PLAN_MODIFICATION)
            // The bundle-switching flag on the membership status is set before the paid sign-up
            // flow starts, and that flow opens directly on plan selection.
            10 -> {
                AppSession.membershipStatus.isSwitchingBundles = true
                ExternalOnboarding.navigator.beginStrategy(
                    ExternalOnboardingStrategy.PAID_SIGN_UP,
                    ExternalOnboardingScreen.PLAN_SELECTION
                )
            }
            11 -> ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.ACCOUNT_MANAGEMENT)
            12 -> ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.EXTERNAL_GATES)
            13 -> {}
            14 -> {}
            15 -> FragmentNavigator.popToProfileFragment()
            16 -> FragmentNavigator.handleBackPressed()
            17 -> {
                Timber.d("New Avatar Saved to Server!")
                LoadingDialog.close()
                FragmentNavigator.handleBackPressed()
            }
            18 -> SearchResults.clear()
            // Passes an empty action from RxUtil, so nothing extra runs through that argument.
            19 -> PaymentController.launchPurchases(RxUtil.getEmptyAction())
            20 -> {
                // Users whose Apple subscription is past due are sent to the browser at the
                // configured Apple manage link instead of the billing info screen.
                if (User.current().isPastDueSubscriptionApple) {
                    AppUtil.launchBrowser(AppConfig.getSubscriptionAppleManageLink())
                } else {
                    LoadingDialog.showDark()
                    PaymentController.launchBillingInfo(SettingsActionRunner(22))
                }
            }
            21 -> FragmentNavigator.showFragment(MigrationAuthorizationPopup.create())
            22 -> LoadingDialog.close()
            23 -> {
                // launch returns at once, so the log line below runs before PrivateChatSyncJob(2)
                // has finished, possibly before it has even started.
                MBApplication.scope.launch {
                    PrivateChatSyncJob(2).run()
                }
                Timber.d("Successfully updated user Private Chat settings.")
            }
            24 -> FragmentNavigator.handleBackPressed()
            25 -> FragmentNavigator.handleBackPressed()
            26 -> FragmentNavigator.handleBackPressed()
            27 -> FragmentNavigator.handleBackPressed()
            28 -> {
                ToastUtil.showDefault(R.string.subscription_updated)
                FragmentNavigator.handleBackPressed()
            }
            else -> FragmentNavigator.handleBackPressed()
        }
    }
}
