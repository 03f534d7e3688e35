package com.syrino.android.features.settings.fragments

import app.settings.actions.SettingsActionConsumer
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString

/** A settings screen opened from the settings root. */
class SettingsRecentActivityFragment : BaseSettingsFragment<SettingsRecentActivityFragment>()
{
	override fun onSetupComponents()
	{
		super.onSetupComponents()
		addButton(MNString.fromStringRes(R.string.purchases), action = SettingsActionConsumer(15))
	}
}
