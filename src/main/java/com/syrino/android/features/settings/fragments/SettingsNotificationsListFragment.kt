package com.syrino.android.features.settings.fragments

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
}
