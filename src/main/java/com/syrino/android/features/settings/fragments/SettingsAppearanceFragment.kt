/*
 * Adds one labeled switch for GIF autoplay, which starts from the current member's gifAutoplay
 * value. Each toggle hands the switch's model to a DispatchConsumer bound to this screen.
 */
package com.syrino.android.features.settings.fragments

import app.handlers2.DispatchConsumer
import com.syrino.android.R
import com.syrino.android.data.models.User

/** A settings screen opened from the settings lists. */
class SettingsAppearanceFragment : BaseSettingsFragment<SettingsAppearanceFragment>()
{
	override fun onSetupComponents()
	{
		super.onSetupComponents()
		addLabeledSwitch(getString(R.string.gif_autoplay), "", User.current().gifAutoplay) { model, _ -> DispatchConsumer(this, 12).accept(model) }
	}
}
