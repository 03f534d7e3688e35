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
     * Runs the callback chosen by caseIndex. Every branch first casts pMnObject to the type it
     * expects, so a mismatched argument throws ClassCastException before any side effect.
     */
    override fun acceptThrows(pMnObject: Any?) {
        // Any index outside 0 to 28, including negatives, falls through to the billing launch in
        // the else branch.
        when (caseIndex) {
            0 -> {
                // Cases 0 to 6, 8 to 11 and 24 only check the argument type and otherwise do
                // nothing.
                pMnObject as NavigationButtonModel
            }
            1 -> {
                pMnObject as SettingsLabelModel
            }
            2 -> {
                pMnObject as LegacyButtonModel
            }
            3 -> {
                pMnObject as ButtonGutterModel
            }
            4 -> {
                pMnObject as SettingsLabelModel
            }
            5 -> {
                pMnObject as NavigationButtonModel
            }
            6 -> {
                pMnObject as LegacyButtonModel
            }
            7 -> {
                val error = pMnObject as CommandError
                // The loading dialog is closed before the error is shown, so the spinner is not
                // left open behind it.
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
            8 -> {
                pMnObject as ButtonModel
            }
            9 -> {
                pMnObject as CheckBoxModel
            }
            10 -> {
                pMnObject as LegacyButtonModel
            }
            11 -> {
                pMnObject as LegacyButtonModel
            }
            12 -> {
                pMnObject as NavigationButtonModel
                Timber.d("[SSO] Update Email Clicked")
                val dialog: SSOProfileDialog = SSOProfileDialog.create(false)
                FragmentNavigator.showDialog(dialog)
            }
            13 -> {
                val model = pMnObject as NavigationButtonModel
                Timber.d("Billing Information Clicked")
                // The button is marked busy before billing info launches; BillingInfoCallback
                // receives the same model.
                model.markBusy()
                PaymentController.launchBillingInfo(BillingInfoCallback(model, 0))
            }
            14 -> {
                pMnObject as NavigationButtonModel
                Timber.d("Manage Zoom Clicked")
                WebUiNavigator.inNetwork().manageZoom().show()
            }
            15 -> {
                pMnObject as NavigationButtonModel
                Timber.d("Web3 Wallets Clicked")
                WalletManagementFragment().show()
            }
            16 -> {
                pMnObject as NavigationButtonModel
                Timber.d("Account Deactivation Clicked")
                // create() can return null, in which case nothing is shown.
                SettingsLeaveFragment.create()?.show()
            }
            17 -> {
                pMnObject as NavigationButtonModel
                Timber.d("Permanently Delete Account Clicked")
                SettingsDeleteAccountFragment.create().show()
            }
            18 -> {
                val success = pMnObject as Boolean
                if (success) {
                    // Only a true result shows the toast; false is ignored silently.
                    ToastUtil.showDefault(R.string.settings_saved)
                }
            }
            19 -> {
                pMnObject as ButtonModel
                FragmentNavigator.handleBackPressed()
            }
            20 -> {
                val error = pMnObject as CommandError
                Timber.e("Failed to save user Private Chat changes: ${error.message}")
                val message = error.message
                // A null message skips the toast, but the pending changes are still cleared below.
                if (message != null) {
                    ToastUtil.showError(message)
                }
                // Discards the unsaved edits on the current user so they are not kept after the
                // save failed.
                User.current().clearChanges()
            }
            21 -> {
                pMnObject as NavigationButtonModel
                WebUiNavigator.externalWithNetworkTheme(
                    MNString.EMPTY,
                    Network.current().externalTermsUrl
                ).show()
            }
            22 -> {
                pMnObject as NavigationButtonModel
                WebUiNavigator.externalWithNetworkTheme(MNString.EMPTY, AppConfig.getTermsOfUseLink()).show()
            }
            23 -> {
                pMnObject as NavigationButtonModel
                WebUiNavigator.externalWithNetworkTheme(MNString.EMPTY, AppConfig.getPrivacyPolicyLink()).show()
            }
            24 -> {
                pMnObject as Boolean
            }
            25 -> {
                val error = pMnObject as CommandError
                Timber.e("Failed to save user notification changes: ${error.message}")
                // No toast here, unlike case 20; the failure is only logged and the edits
                // discarded.
                User.current().clearChanges()
            }
            26 -> {
                val error = pMnObject as CommandError
                Timber.e("Could not fetch space notification settings: ${error.message}")
                // The error dialog is given ErrorDialogAction(24) as its follow-up action.
                DialogUtil.showError(error, ErrorDialogAction(24))
            }
            27 -> {
                pMnObject as NavigationButtonModel
                Timber.d("See More Clicked")
                FragmentNavigator.showFragment(SettingsNotificationsListFragment.create())
            }
            28 -> {
                pMnObject as LegacyButtonModel
                AppUtil.launchBrowser(AppConfig.getReportProblemLink())
            }
            else -> {
                // Same flow as case 13, but BillingInfoCallback gets index 2 instead of 0.
                val model = pMnObject as NavigationButtonModel
                Timber.d("Launching Billing Information...")
                model.markBusy()
                PaymentController.launchBillingInfo(BillingInfoCallback(model, 2))
            }
        }
    }
}
