/*
 * Adds one labeled switch for private chat, which starts from the current member's privateChat
 * flag. Each toggle passes the switch model to a DispatchConsumer bound to this screen.
 */
package com.syrino.android.features.settings.fragments

import app.handlers2.DispatchConsumer
import com.syrino.android.R
import com.syrino.android.data.models.User

/** Settings of the network's chat, for its moderators. */
class SettingsChatFragment : BaseSettingsFragment<SettingsChatFragment>()
{
	override fun onSetupComponents()
	{
		super.onSetupComponents()
		addLabeledSwitch(getString(R.string.settings_private_chat), "", User.current().privateChat) { model, _ -> DispatchConsumer(this, 15).accept(model) }
	}
}
