package com.syrino.android.features.settings.fragments

/** A settings screen opened from the settings root. */
class SettingsNotificationsFragment : BaseSettingsFragment<SettingsNotificationsFragment>()
{
	companion object
	{
		@JvmStatic
		fun create() = SettingsNotificationsFragment()
	}
}
