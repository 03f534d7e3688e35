package com.syrino.android.features.gamification.screens

import app.lambdas3.ActionDispatcher
import com.syrino.android.features.gamification.models.Gift
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import com.syrino.android.ui.dialogs.SmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScope

/** Shows a gift the member has received. */
class ReceivedGiftDialog : SmallDialog() {
    var message = ""
    lateinit var gift: Gift

    // Opens the private chat with the gift's sender.
    fun onReplyClicked() {
        ActionDispatcher(this, 1)()
    }

    @Composable
    fun SmallDialogScope.Body() {
        BasicText(message)
    }
}
