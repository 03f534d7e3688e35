package com.syrino.android.features.invite.screens

import app.deferred.DispatchedAction
import com.syrino.android.ui.fragments.MBFragment

/** The member's ambassador level in a space (the network's own by default). */
class UserLevelFragment : MBFragment() {
    val spaceId by lazy(DispatchedAction(this, 11))
}
