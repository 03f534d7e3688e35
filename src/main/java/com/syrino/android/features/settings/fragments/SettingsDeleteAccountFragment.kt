package com.syrino.android.features.settings.fragments

import com.syrino.android.presenters.utils.SubscriptionHandler

/** The screen where a member permanently deletes their account. */
class SettingsDeleteAccountFragment : BaseSettingsFragment<SettingsDeleteAccountFragment>(), SubscriptionHandler
{
	companion object
	{
		@JvmStatic
		fun create() = SettingsDeleteAccountFragment()
	}
}
