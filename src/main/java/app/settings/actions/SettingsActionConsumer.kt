/*
 * Routes one consumer interface to many settings behaviours, chosen by an integer fixed at
 * construction. Depending on that number, a delivered value opens a settings or purchase-list
 * screen, starts the purchase flow, navigates to a space, closes the loading dialog, or shows or
 * logs a CommandError. Some branches create further consumers with their own numbers, so actions
 * chain: action 1 passes a consumer for action 2 into its navigation command.
 */
package app.settings.actions

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.invite.screens.InviteFragment
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.profile.screens.ProfileEditFragment
import com.syrino.android.features.settings.components.SettingsLabelModel
import com.syrino.android.features.settings.fragments.SettingsAccountFragment
import com.syrino.android.features.settings.fragments.SettingsAppearanceFragment
import com.syrino.android.features.settings.fragments.SettingsChatFragment
import com.syrino.android.features.settings.fragments.SettingsInfoFragment
import com.syrino.android.features.settings.fragments.SettingsNotificationsFragment
import com.syrino.android.features.settings.fragments.SettingsPrivateResponsesFragment
import com.syrino.android.features.settings.fragments.SettingsPurchasesListFragment
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.utils.sendNavigationCommand

import java.io.Serializable

import timber.log.Timber

/**
 * Click and result handlers of the settings screens; [action] selects which one runs.
 */
class SettingsActionConsumer(
    val action: Int
) : MNConsumer<Any>, Serializable {

    /**
     * Each branch casts value to the type its action expects, and any other type throws
     * ClassCastException out of this method. The action number is stored in serialized instances,
     * so renumbering a branch changes what existing instances do.
     */
    @Throws(Throwable::class)
    override fun acceptThrows(value: Any) {
        when (action) {
            0 -> {
                value as SettingsLabelModel
                // Action 0 ignores the label's contents and only needs the cast to succeed.
                ContentController.selectNetworkInfo().go()
            }
            1 -> {
                value as OwnableSpace
                // Navigates to the space by its id, passing a SettingsActionConsumer(2) whose
                // branch logs any CommandError handed to it.
                sendNavigationCommand(
                    NavigateToSpace(
                        value.id,
                        null, null, null, null, null, true, null,
                        SettingsActionConsumer(2)
                    )
                )
            }
            2 -> {
                value as CommandError
                // Logs the error and does nothing else; no dialog is shown here, unlike action 4.
                Timber.d(value)
            }
            3 -> {
                value as NavigationButtonModel
                // Actions 3 and 5 to 12 each open SettingsPurchasesListFragment through a
                // different factory, one per kind of list.
                FragmentNavigator.showFragment(SettingsPurchasesListFragment.forPastSubscriptions())
            }
            4 -> {
                value as CommandError
                // Shows the error first, then leaves the current screen through the navigator's
                // back handling.
                DialogUtil.showError(value)
                FragmentNavigator.handleBackPressed()
            }
            5 -> {
                value as NavigationButtonModel
                FragmentNavigator.showFragment(SettingsPurchasesListFragment.forUpcomingCharges())
            }
            6 -> {
                value as NavigationButtonModel
                FragmentNavigator.showFragment(SettingsPurchasesListFragment.forImportedSubscriptions())
            }
            7 -> {
                value as NavigationButtonModel
                FragmentNavigator.showFragment(SettingsPurchasesListFragment.forActiveSubscriptions())
            }
            8 -> {
                value as NavigationButtonModel
                FragmentNavigator.showFragment(SettingsPurchasesListFragment.forOneTimePurchases())
            }
            9 -> {
                value as NavigationButtonModel
                FragmentNavigator.showFragment(SettingsPurchasesListFragment.forFreePurchases())
            }
            10 -> {
                value as NavigationButtonModel
                FragmentNavigator.showFragment(SettingsPurchasesListFragment.forOtherPurchases())
            }
            11 -> {
                value as NavigationButtonModel
                FragmentNavigator.showFragment(SettingsPurchasesListFragment.forTokenGatedPurchases())
            }
            12 -> {
                value as NavigationButtonModel
                FragmentNavigator.showFragment(SettingsPurchasesListFragment.forPendingBundles())
            }
            13 -> {
                value as ButtonModel
                Timber.d("Invite Clicked")
                // The click is logged before the invite screen is shown.
                InviteFragment().show()
            }
            14 -> {
                value as Boolean
                // The Boolean's value is not read; any Boolean closes the loading dialog.
                LoadingDialog.close()
            }
            15 -> {
                value as NavigationButtonModel
                Timber.d("Purchases Clicked")
                // The button is marked busy before purchases are launched, and the same button is
                // handed to BillingInfoCallback along with the number 5.
                value.markBusy()

                PaymentController.launchPurchases(BillingInfoCallback(value, 5))
            }
            16 -> {
                value as NavigationButtonModel
                Timber.d("Account Clicked")
                // Actions 16 to 22 each log the click, then build and show one settings screen; 17
                // and 19 use a create() factory instead of a constructor.
                SettingsAccountFragment().show()
            }
            17 -> {
                value as NavigationButtonModel
                Timber.d("Edit Profile Clicked")
                ProfileEditFragment.create().show()
            }
            18 -> {
                value as NavigationButtonModel
                Timber.d("Private Responses Clicked")
                SettingsPrivateResponsesFragment().show()
            }
            19 -> {
                value as NavigationButtonModel
                Timber.d("Notifications Clicked")
                SettingsNotificationsFragment.create().show()
            }
            20 -> {
                value as NavigationButtonModel
                Timber.d("Appearance Clicked")
                SettingsAppearanceFragment().show()
            }
            21 -> {
                value as NavigationButtonModel
                Timber.d("Chat Clicked")
                SettingsChatFragment().show()
            }
            22 -> {
                value as NavigationButtonModel
                Timber.d("Feedback and Info Clicked")
                SettingsInfoFragment().show()
            }
            23 -> {
                value as LegacyButtonModel
                // Unlike action 15, this path marks nothing busy and passes
                // PurchasesLaunchCallback(0) instead of BillingInfoCallback.
                PaymentController.launchPurchases(PurchasesLaunchCallback(0))
            }
            24 -> {
                value as OwnableSpace
                // Asks the space's feed feature to check for new activity. The consumer keeps no
                // reference to the space afterwards.
                value.feedFeature.checkFeedForNewActivity()
            }
            25 -> {
                // Actions 25 to 28 only cast. Their one observable effect is a ClassCastException
                // when value has a different type.
                value as CommandError
            }
            26 -> {
                value as Boolean
            }
            27 -> {
                value as CommandError
            }
            28 -> {
                value as CommandError
            }
            else -> {
                // Every action number not listed above lands here and expects a Boolean, which is
                // checked but not used.
                value as Boolean
            }
        }
    }
}
