package com.syrino.android.features.settings.fragments

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.actions3.CallbackAction
import com.syrino.android.R

/** The screen from which a member invites others to the network. */
class InviteCodeActivity : AppCompatActivity()
{
	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		setContentView(Button(this).apply {
			setText(R.string.settings_invite)
			setOnClickListener { CallbackAction(24).run() }
		})
	}
}
