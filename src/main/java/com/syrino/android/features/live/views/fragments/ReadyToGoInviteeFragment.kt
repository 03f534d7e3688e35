package com.syrino.android.features.live.views.fragments

import app.actions3.CallbackAction
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.fragments.MBFragment
import kotlinx.coroutines.flow.MutableStateFlow
import com.facebook.login.widget.DelegatingCallback

/** An invited guest waits to join the broadcast; back runs onBackButtonPressed, then leaves the screen. */
class ReadyToGoInviteeFragment : MBFragment() {
    val onBackButtonPressed = MutableStateFlow<MNAction>(CallbackAction(0))

    override val backResponder = DelegatingCallback(this, 0)
}
