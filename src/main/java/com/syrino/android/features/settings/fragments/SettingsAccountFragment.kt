package com.syrino.android.features.settings.fragments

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
	}
}
