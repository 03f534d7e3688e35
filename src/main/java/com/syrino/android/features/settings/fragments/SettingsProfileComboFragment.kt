/*
 * Lists five profile buttons. Edit profile and private responses take SettingsActionConsumer
 * actions. Profile, add profile details and change photo use click handlers that run a
 * CallbackAction or ActionDispatcher.
 */
package com.syrino.android.features.settings.fragments

import app.settings.actions.SettingsActionConsumer
import app.actions3.CallbackAction
import app.actions5.ActionDispatcher
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString

/** A settings screen opened from the settings root. */
class SettingsProfileComboFragment : BaseSettingsFragment<SettingsProfileComboFragment>()
{
	override fun onSetupComponents()
	{
		super.onSetupComponents()
		addButton(MNString.fromStringRes(R.string.edit_profile), action = SettingsActionConsumer(17))
		addButton(MNString.fromStringRes(R.string.private_responses), action = SettingsActionConsumer(18))
		// A new action object is built and run on every tap; none is kept between clicks.
		addButton(MNString.fromStringRes(R.string.profile), onClickHandler = { CallbackAction(14).run() })
		addButton(MNString.fromStringRes(R.string.add_profile_details), onClickHandler = { ActionDispatcher(3).run() })
		addButton(MNString.fromStringRes(R.string.change_photo), onClickHandler = { CallbackAction(15).run() })
	}
}
