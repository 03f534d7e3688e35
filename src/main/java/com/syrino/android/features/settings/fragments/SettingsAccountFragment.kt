package com.syrino.android.features.settings.fragments

import android.app.AlertDialog
import android.widget.EditText
import app.callbacks.CallbackDispatcher
import app.handlers2.DispatchConsumer
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString

/** A settings screen opened from the settings root. */
class SettingsAccountFragment : BaseSettingsFragment<SettingsAccountFragment>()
{
	override fun onSetupComponents()
	{
		super.onSetupComponents()
		addButton(MNString.fromStringRes(R.string.sync_account), action = DispatchConsumer(this, 11))
		// The email address is typed in a dialog.
		addButton(MNString.fromStringRes(R.string.sso_email_title))
		{
			val field = EditText(requireContext())
			AlertDialog.Builder(requireContext()).setView(field)
				.setPositiveButton(android.R.string.ok) { _, _ -> CallbackDispatcher(this, 12).accept(field.text.toString(), null) }.show()
		}
	}
}
