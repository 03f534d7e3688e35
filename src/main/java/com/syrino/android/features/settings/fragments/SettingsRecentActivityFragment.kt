package com.syrino.android.features.settings.fragments

import app.settings.actions.SettingsActionConsumer
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.User

/** A settings screen opened from the settings root. */
class SettingsRecentActivityFragment : BaseSettingsFragment<SettingsRecentActivityFragment>()
{
	override fun onSetupComponents()
	{
		super.onSetupComponents()
		addButton(MNString.fromStringRes(R.string.purchases), action = SettingsActionConsumer(15))
		// The member's spaces: each checks its feed for new activity, and a tap opens it.
		NetworkPresenter.getMemberSpaces(User.current().id, { spaces ->
			for (data in spaces)
			{
				val space = OwnableSpace.get(data.id)
				SettingsActionConsumer(24).accept(space)
				addButton(MNString.fromString(data.name)) { SettingsActionConsumer(1).accept(space) }
			}
		}, SettingsActionConsumer(25))
	}
}
