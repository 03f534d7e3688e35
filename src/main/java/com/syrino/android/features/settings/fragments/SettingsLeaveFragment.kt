package com.syrino.android.features.settings.fragments

/** The screen where a member deactivates their account. */
class SettingsLeaveFragment : BaseSettingsFragment<SettingsLeaveFragment>()
{
	companion object
	{
		@JvmStatic
		fun create(): SettingsLeaveFragment? = SettingsLeaveFragment()
	}
}
