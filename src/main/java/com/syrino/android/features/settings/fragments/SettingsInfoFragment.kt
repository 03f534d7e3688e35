/*
 * Lists six buttons. Network terms, terms of use and privacy policy take a SettingsActionConsumer2
 * as their action. About, report a problem and help use click handlers, and each of those handlers
 * builds a new model on every tap and passes it to a consumer.
 */
package com.syrino.android.features.settings.fragments

import app.actions4.SwitchConsumer
import app.settings.actions.SettingsActionConsumer
import app.settings.actions.SettingsActionConsumer2
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.settings.components.SettingsLabelModel
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel

/** A settings screen opened from the settings lists. */
class SettingsInfoFragment : BaseSettingsFragment<SettingsInfoFragment>()
{
	override fun onSetupComponents()
	{
		super.onSetupComponents()
		addButton(MNString.fromStringRes(R.string.network_terms), action = SettingsActionConsumer2(21))
		addButton(MNString.fromStringRes(R.string.terms_of_use), action = SettingsActionConsumer2(22))
		addButton(MNString.fromStringRes(R.string.privacy_policy), action = SettingsActionConsumer2(23))
		// These handlers ignore the tapped button and send a freshly made, empty model each time.
		addButton(MNString.fromStringRes(R.string.about), onClickHandler = { SettingsActionConsumer(0).accept(SettingsLabelModel()) })
		addButton(MNString.fromStringRes(R.string.report_problem), onClickHandler = { SettingsActionConsumer2(28).accept(LegacyButtonModel()) })
		// Help wraps a new LegacyButtonModel in a LegacyButtonComponent before handing it to
		// SwitchConsumer.
		addButton(MNString.fromStringRes(R.string.help), onClickHandler = { SwitchConsumer(24).accept(LegacyButtonComponent(LegacyButtonModel())) })
	}
}
