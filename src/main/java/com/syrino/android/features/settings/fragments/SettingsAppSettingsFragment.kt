/*
 * Builds three buttons, for appearance, chat and info. Each button's action is a
 * SettingsActionConsumer with its own code, and the buttons sit below whatever the base setup
 * adds.
 */
package com.syrino.android.features.settings.fragments

import app.settings.actions.SettingsActionConsumer
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString

/** A settings screen opened from the settings root. */
class SettingsAppSettingsFragment : BaseSettingsFragment<SettingsAppSettingsFragment>()
{
	override fun onSetupComponents()
	{
		// The base setup runs first, so these buttons are appended after its components.
		super.onSetupComponents()
		addButton(MNString.fromStringRes(R.string.settings_appearance), action = SettingsActionConsumer(20))
		addButton(MNString.fromStringRes(R.string.settings_chat), action = SettingsActionConsumer(21))
		addButton(MNString.fromStringRes(R.string.settings_info), action = SettingsActionConsumer(22))
	}
}
