/*
 * Lists account actions as navigation rows. The base class calls onSetupComponents once the view
 * exists, and each addButton appends a row to the body, so rows appear in the order written. A row
 * either hands its button model to a consumer or runs a handler that takes no argument.
 */
package com.syrino.android.features.settings.fragments

import android.app.AlertDialog
import android.widget.EditText
import app.callbacks.CallbackDispatcher
import app.actions.SettingsActionRunner
import app.handlers.ActionDispatcher
import app.handlers2.DispatchConsumer
import app.settings.actions.SettingsActionConsumer2
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.settings.components.SettingsEditModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy

/** A settings screen opened from the settings root. */
class SettingsAccountFragment : BaseSettingsFragment<SettingsAccountFragment>()
{
	override fun onSetupComponents()
	{
		// Called first so any rows a superclass adds come before these.
		super.onSetupComponents()
		// These use the badge overload: a tap passes the row's NavigationButtonModel to the given
		// consumer, and no badge is set.
		addButton(MNString.fromStringRes(R.string.sync_account), action = DispatchConsumer(this, 11))
		addButton(MNString.fromStringRes(R.string.sso_email_title), action = SettingsActionConsumer2(12))
		addButton(MNString.fromStringRes(R.string.billing_information), action = SettingsActionConsumer2(13))
		addButton(MNString.fromStringRes(R.string.manage_zoom), action = SettingsActionConsumer2(14))
		addButton(MNString.fromStringRes(R.string.web3_wallets), action = SettingsActionConsumer2(15))
		addButton(MNString.fromStringRes(R.string.deactivate_account), action = SettingsActionConsumer2(16))
		addButton(MNString.fromStringRes(R.string.onboarding_delete_account), action = SettingsActionConsumer2(17))
		// The email address is typed in a dialog; its field is busy until the change is saved.
		addButton(MNString.fromStringRes(R.string.change_email))
		{
			// A new field and dialog on each tap, so nothing typed carries over.
			val field = EditText(requireContext())
			// OK hands the typed text and a dispatcher wrapping a busy SettingsEditModel to the
			// callback dispatcher; closing the dialog any other way sends nothing.
			AlertDialog.Builder(requireContext()).setView(field)
				.setPositiveButton(android.R.string.ok) { _, _ -> CallbackDispatcher(this, 12).accept(field.text.toString(), ActionDispatcher(SettingsEditModel().apply { isBusy = true }, SettingsActionConsumer2(18), 13)) }.show()
		}
		// From here on each row runs its handler with no argument.
		addButton(MNString.fromStringRes(R.string.onboarding_account_management), onClickHandler = { SettingsActionRunner(11).run() })
		addButton(MNString.fromStringRes(R.string.onboarding_plan_selection), onClickHandler = { SettingsActionRunner(9).run() })
		addButton(MNString.fromStringRes(R.string.onboarding_questions), onClickHandler = { SettingsActionRunner(12).run() })
		// Starts the external onboarding flow with ExternalOnboardingStrategy.PAID_TAIL_WEB3.
		addButton(MNString.fromStringRes(R.string.onboarding_select_wallet), onClickHandler = { ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.PAID_TAIL_WEB3) })
		addButton(MNString.fromStringRes(R.string.migration_authorization), onClickHandler = { SettingsActionRunner(21).run() })
		addButton(MNString.fromStringRes(R.string.purchases), onClickHandler = { SettingsActionRunner(19).run() })
		addButton(MNString.fromStringRes(R.string.billing_info), onClickHandler = { SettingsActionRunner(20).run() })
	}
}
