package com.syrino.android.features.settings.fragments

import app.handlers2.DispatchConsumer
import app.settings.actions.SettingsActionConsumer2
import com.syrino.android.app.network.NetworkPresenter

/** A settings screen opened from the settings root. */
class SettingsNotificationsFragment : BaseSettingsFragment<SettingsNotificationsFragment>()
{
	override fun onSetupComponents()
	{
		super.onSetupComponents()
		NetworkPresenter.getNotificationSettings(DispatchConsumer(this, 16), SettingsActionConsumer2(26))
	}

	companion object
	{
		@JvmStatic
		fun create() = SettingsNotificationsFragment()
	}
}
