package com.syrino.android.features.gamification.screens

import app.lambdas3.ActionDispatcher
import com.syrino.android.ui.dialogs.SmallDialog

/** Sends a gift; onComplete runs once it is sent. */
class SendGiftDialog(val onComplete: () -> Unit) : SmallDialog() {
    fun onGiftSent() {
        ActionDispatcher(this, 2)()
    }
}
