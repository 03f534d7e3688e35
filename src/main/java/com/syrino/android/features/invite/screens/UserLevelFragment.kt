package com.syrino.android.features.invite.screens

import app.deferred.DispatchedAction
import com.syrino.android.ui.fragments.MBFragment

/** The member's ambassador level in a space (the network's own by default). */
class UserLevelFragment : MBFragment() {
    val spaceId by lazy { DispatchedAction(this, 11)() as Long }

    // A tap on a level opens its details when the member has reached it.
    fun onLevelClick(level: com.syrino.android.features.invite.data.AmbassadorLevel) = app.lambdas4.MultiActionConsumer(level, this, 4)
}
