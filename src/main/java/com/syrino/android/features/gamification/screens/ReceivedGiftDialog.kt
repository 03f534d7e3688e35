package com.syrino.android.features.gamification.screens

import app.lambdas.SwitchingAction
import app.lambdas2.SwitchLambda
import app.lambdas3.ActionDispatcher
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.chat.ChatMessageData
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

    // Opens the chat of the gift's message once the message is found; a failure goes to onError.
    suspend fun navigateToChat(message: ChatMessageData, openChat: SwitchingAction, onError: SwitchLambda) {
        try {
            NetworkPresenter.getMessage(message.id)
            openChat()
        } catch (error: CommandError) {
            onError(error)
        }
    }
}
