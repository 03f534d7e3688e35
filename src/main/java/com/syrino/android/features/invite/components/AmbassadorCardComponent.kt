package com.syrino.android.features.invite.components

import com.syrino.android.app.callbacks.MNConsumer

/** A member card that invites people to the network; inviteCallback hears the tap first. */
class AmbassadorCardComponent {
    var inviteCallback: MNConsumer<AmbassadorCardComponent>? = null
}
