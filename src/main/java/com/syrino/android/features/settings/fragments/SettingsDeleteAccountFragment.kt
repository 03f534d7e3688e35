package com.syrino.android.features.settings.fragments

import app.settings.actions.SettingsActionConsumer2
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel

/** The screen where a member permanently deletes their account. */
class SettingsDeleteAccountFragment : BaseSettingsFragment<SettingsDeleteAccountFragment>()
{
	override fun onSetupComponents()
	{
		super.onSetupComponents()
		addBodyComponent(ButtonComponent(ButtonModel(getString(R.string.cancel), SettingsActionConsumer2(19))))
	}

	companion object
	{
		@JvmStatic
		fun create() = SettingsDeleteAccountFragment()
	}
}
