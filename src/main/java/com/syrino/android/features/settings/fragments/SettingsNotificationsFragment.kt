package com.syrino.android.features.settings.fragments

import app.handlers2.DispatchConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.ui.utils.DialogUtil

/** A settings screen opened from the settings root. */
class SettingsNotificationsFragment : BaseSettingsFragment<SettingsNotificationsFragment>()
{
	override fun onSetupComponents()
	{
		super.onSetupComponents()
		NetworkPresenter.getNotificationSettings(DispatchConsumer(this, 16)) { DialogUtil.showError(it) }
	}

	companion object
	{
		@JvmStatic
		fun create() = SettingsNotificationsFragment()
	}
}
