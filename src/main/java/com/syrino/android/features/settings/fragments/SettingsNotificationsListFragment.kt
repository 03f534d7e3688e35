/*
 * Fetches the member's notification settings and adds one labeled switch per entry, in the order
 * the list arrives. Errors are shown in a dialog. Each switch is tied to a row holder whose
 * RowModel mirrors the switch's toggled state; the holder is updated before the setting and row
 * are dispatched.
 */
package com.syrino.android.features.settings.fragments

import app.handlers.ActionDispatcher
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.NotificationSettingsData
import com.syrino.android.features.settings.adapters.SettingsNotificationsListItemAdapter
import com.syrino.android.features.settings.components.SettingsSwitchModel
import com.syrino.android.ui.utils.DialogUtil

/** The full list of a member's notification settings. */
class SettingsNotificationsListFragment : BaseSettingsFragment<SettingsNotificationsListFragment>()
{
	companion object
	{
		@JvmStatic
		fun create() = SettingsNotificationsListFragment()
	}

	// Whether the list has another page to load.
	var checkIfMoreItems = false

	override fun onSetupComponents()
	{
		super.onSetupComponents()
		// The ActionDispatcher wraps the MNConsumer that adds the rows, so the rows appear only
		// once the list is delivered. An empty list adds no switches.
		NetworkPresenter.getNotificationSettings(ActionDispatcher(this, MNConsumer<List<NotificationSettingsData>> { it.forEach(::addSettingSwitch) }, 15)) { DialogUtil.showError(it) }
	}

	// A space's row: its switch saves that space's notification setting.
	private fun addSettingSwitch(setting: NotificationSettingsData)
	{
		// One holder is made per setting and seeded with its current value. The switch callback
		// captures it, so every later toggle updates this same model.
		val row = SettingsNotificationsListItemAdapter.BodyAdapter.BodyViewHolder(SettingsNotificationsListItemAdapter.RowComponent(SettingsNotificationsListItemAdapter.RowModel(setting.value)))
		addLabeledSwitch(setting.label, "", setting.value) { model, _ ->
			row.component.model.toggled = (model as SettingsSwitchModel).toggled
			// This runs after the toggled flag is copied, so the dispatch sees the new state. For
			// example, switching off a setting that was on sends a row with toggled false.
			ActionDispatcher(setting, row, 10).accept(null)
		}
	}
}
