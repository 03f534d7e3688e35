/*
 * Dispatches one settings callback, chosen by the constructor index, to navigation, web pages,
 * payments, dialogs or toasts. acceptThrows receives a single value and casts it to the model,
 * flag or error type that the chosen branch expects. Several indexes only perform that cast and do
 * nothing else. Error branches log the failure and then show a dialog or toast, and some of them
 * also discard pending User changes. The billing branches mark the button busy and pass the same
 * model, with an index, to BillingInfoCallback.
 */
package app.settings.actions

import app.actions.ErrorDialogAction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.models.User
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.profile.screens.SSOProfileDialog
import com.syrino.android.features.settings.components.SettingsLabelModel
import com.syrino.android.features.settings.fragments.SettingsDeleteAccountFragment
import com.syrino.android.features.settings.fragments.SettingsLeaveFragment
import com.syrino.android.features.settings.fragments.SettingsNotificationsListFragment
import com.syrino.android.features.web3.screens.WalletManagementFragment
import com.syrino.android.features.webui.WebUiNavigator
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber
import java.io.Serializable

/**
 * Callbacks shared by the settings screens; [caseIndex] selects which one runs.
 */
class SettingsActionConsumer2(val caseIndex: Int) : MNConsumer<Any?>, Serializable {
    /**
     * Runs the callback chosen by caseIndex. Every branch first casts value to the type it
     * expects, so a mismatched argument throws ClassCastException before any side effect.
     */
    override fun acceptThrows(value: Any?) {
        // Indexes 0 through 6, 8 through 11 and 24 only perform the cast, so passing them a value
        // of the matching type has no visible effect.
        when (caseIndex) {
            0 -> {
                value as NavigationButtonModel
            }
            1 -> {
                value as SettingsLabelModel
            }
            2 -> {
                value as LegacyButtonModel
            }
            3 -> {
                value as ButtonGutterModel
            }
            4 -> {
                value as SettingsLabelModel
            }
            5 -> {
                value as NavigationButtonModel
            }
            6 -> {
                value as LegacyButtonModel
            }
            7 -> {
                val error = value as CommandError
                // The loading dialog is closed first so that only the error dialog stays on
                // screen.
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
            8 -> {
                value as ButtonModel
            }
            9 -> {
                value as CheckBoxModel
            }
            10 -> {
                value as LegacyButtonModel
            }
            11 -> {
                value as LegacyButtonModel
            }
            12 -> {
                value as NavigationButtonModel
                Timber.d("[SSO] Update Email Clicked")
                FragmentNavigator.showDialog(SSOProfileDialog.create(false))
            }
            13 -> {
                val model = value as NavigationButtonModel
                Timber.d("Billing Information Clicked")
                // The button is marked busy before billing info launches; BillingInfoCallback
                // receives the same model.
                model.markBusy()
                PaymentController.launchBillingInfo(BillingInfoCallback(model, 0))
            }
            14 -> {
                value as NavigationButtonModel
                Timber.d("Manage Zoom Clicked")
                WebUiNavigator.inNetwork().manageZoom().show()
            }
            15 -> {
                value as NavigationButtonModel
                Timber.d("Web3 Wallets Clicked")
                WalletManagementFragment().show()
            }
            16 -> {
                value as NavigationButtonModel
                Timber.d("Account Deactivation Clicked")
                // create() may return null, in which case nothing is shown and no error is raised.
                SettingsLeaveFragment.create()?.show()
            }
            17 -> {
                value as NavigationButtonModel
                Timber.d("Permanently Delete Account Clicked")
                SettingsDeleteAccountFragment.create().show()
            }
            18 -> {
                val success = value as Boolean
                // A false result shows nothing; only true shows the saved toast.
                if (success) {
                    ToastUtil.showDefault(R.string.settings_saved)
                }
            }
            19 -> {
                value as ButtonModel
                FragmentNavigator.handleBackPressed()
            }
            20 -> {
                val error = value as CommandError
                Timber.e("Failed to save user Private Chat changes: ${error.message}")
                // The message is copied into a local so the null check smart-casts it for
                // showError. A null message skips the toast, but pending changes are still cleared
                // below.
                val message = error.message
                if (message != null) {
                    ToastUtil.showError(message)
                }
                // Unsaved User edits are discarded after the failed save, whether or not a toast
                // was shown.
                User.current().clearChanges()
            }
            21 -> {
                value as NavigationButtonModel
                // MNString.EMPTY is passed as the title. The URL comes from the current Network,
                // while cases 22 and 23 take their URLs from AppConfig.
                WebUiNavigator.externalWithNetworkTheme(
                    MNString.EMPTY,
                    Network.current().externalTermsUrl
                ).show()
            }
            22 -> {
                value as NavigationButtonModel
                WebUiNavigator.externalWithNetworkTheme(MNString.EMPTY, AppConfig.getTermsOfUseLink()).show()
            }
            23 -> {
                value as NavigationButtonModel
                WebUiNavigator.externalWithNetworkTheme(MNString.EMPTY, AppConfig.getPrivacyPolicyLink()).show()
            }
            24 -> {
                value as Boolean
            }
            25 -> {
                val error = value as CommandError
                Timber.e("Failed to save user notification changes: ${error.message}")
                // Unlike case 20, no toast is shown: the failure is only logged before the pending
                // changes are discarded.
                User.current().clearChanges()
            }
            26 -> {
                val error = value as CommandError
                Timber.e("Could not fetch space notification settings: ${error.message}")
                // Unlike case 7, the loading dialog is not closed here, and the error dialog
                // receives an ErrorDialogAction built with index 24.
                DialogUtil.showError(error, ErrorDialogAction(24))
            }
            27 -> {
                value as NavigationButtonModel
                Timber.d("See More Clicked")
                FragmentNavigator.showFragment(SettingsNotificationsListFragment.create())
            }
            28 -> {
                value as LegacyButtonModel
                // Unlike cases 21 to 23, this opens the link through AppUtil.launchBrowser rather
                // than a WebUiNavigator screen.
                AppUtil.launchBrowser(AppConfig.getReportProblemLink())
            }
            else -> {
                // Same flow as case 13, but BillingInfoCallback gets index 2 instead of 0.
                val model = value as NavigationButtonModel
                // Any index not matched above lands here, including negative values and anything
                // above 28.
                Timber.d("Launching Billing Information...")
                model.markBusy()
                PaymentController.launchBillingInfo(BillingInfoCallback(model, 2))
            }
        }
    }
}
