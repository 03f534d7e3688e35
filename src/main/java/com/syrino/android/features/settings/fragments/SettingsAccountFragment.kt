package com.syrino.android.features.settings.fragments

import app.actions.SettingsActionRunner
import app.handlers2.DispatchConsumer
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString

/** A settings screen opened from the settings root. */
class SettingsAccountFragment : BaseSettingsFragment<SettingsAccountFragment>()
{
	override fun onSetupComponents()
	{
		super.onSetupComponents()
		addButton(MNString.fromStringRes(R.string.sync_account), action = DispatchConsumer(this, 11))
		addButton(MNString.fromStringRes(R.string.onboarding_account_management), onClickHandler = { SettingsActionRunner(11).run() })
		addButton(MNString.fromStringRes(R.string.onboarding_plan_selection), onClickHandler = { SettingsActionRunner(9).run() })
		addButton(MNString.fromStringRes(R.string.onboarding_questions), onClickHandler = { SettingsActionRunner(12).run() })
		addButton(MNString.fromStringRes(R.string.migration_authorization), onClickHandler = { SettingsActionRunner(21).run() })
		addButton(MNString.fromStringRes(R.string.purchases), onClickHandler = { SettingsActionRunner(19).run() })
		addButton(MNString.fromStringRes(R.string.billing_info), onClickHandler = { SettingsActionRunner(20).run() })
	}
}
