package com.syrino.android.features.invite.screens

import app.deferred.DispatchedAction
import com.syrino.android.ui.fragments.MBFragment

/** Tells the member that someone they invited has joined. */
class ReferredUserJoinedFragment : MBFragment() {
    val user by lazy(DispatchedAction(this, 10))
}
