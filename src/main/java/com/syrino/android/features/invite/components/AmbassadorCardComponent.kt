package com.syrino.android.features.invite.components

import android.widget.Button
import app.callbacks.ClickDispatcher
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.contexts.MBApplication

/** A member card that invites people to the network; inviteCallback hears the tap first. */
class AmbassadorCardComponent {
    var inviteCallback: MNConsumer<AmbassadorCardComponent>? = null
    val rootView = Button(MBApplication.instance).apply { setText(R.string.settings_invite); setOnClickListener(ClickDispatcher(this@AmbassadorCardComponent, 23)) }
}
