package com.syrino.android.features.settings.fragments

import app.actions.SettingsActionRunner
import app.actions4.SwitchConsumer
import app.handlers2.DispatchConsumer
import app.settings.actions.SettingsActionConsumer2
import com.syrino.android.R
import com.syrino.android.data.models.User
import com.syrino.android.features.settings.components.SettingsSwitchModel
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.ui.dialogs.LoadingDialog

/** A settings screen opened from the settings root. */
class SettingsNotificationsFragment : BaseSettingsFragment<SettingsNotificationsFragment>()
{
	override fun onSetupComponents()
	{
		super.onSetupComponents()
		// Pausing them all is saved on the member; once saved, the screens that show notifications hear of it.
		addLabeledSwitch(getString(R.string.pause_notifications), "", false) { model, _ ->
			LoadingDialog.showDark()
			User.current().changes["pauseNotifications"] = (model as SettingsSwitchModel).toggled
			User.current().commitChanges(this, SettingsActionRunner(7), SwitchConsumer(8))
		}
		NetworkPresenter.getNotificationSettings(DispatchConsumer(this, 16), SettingsActionConsumer2(26))
	}

	companion object
	{
		@JvmStatic
		fun create() = SettingsNotificationsFragment()
	}
}
