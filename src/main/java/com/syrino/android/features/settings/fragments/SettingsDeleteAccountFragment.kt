package com.syrino.android.features.settings.fragments

/** The screen where a member permanently deletes their account. */
class SettingsDeleteAccountFragment : BaseSettingsFragment<SettingsDeleteAccountFragment>()
{
	companion object
	{
		@JvmStatic
		fun create() = SettingsDeleteAccountFragment()
	}
}
