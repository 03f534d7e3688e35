package com.syrino.android.contexts

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.commands.NavigateToChat
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.utils.sendNavigationCommand
import java.io.Serializable

class NavigateToChatConsumer(
    val conversation: Conversation,
    val includeLoading: Boolean,
    val isReply: Boolean,
    val onComplete: MNAction,
    val onFailure: MNConsumer<Any>
) : MNConsumer<Any>, Serializable
{
    // value must be the fetched Conversation, or the cast throws ClassCastException. The message
    // target is taken from the conversation given to the constructor.
    override fun acceptThrows(value: Any) {
        // Use the conversation's message id if set, otherwise fall back to the reply id
        val goToMessageId = conversation.messageId ?: conversation.goToMessageData.replyToId
        val completeConversation = value as Conversation
        completeConversation.goToMessageData = Conversation.GoToMessageData(conversation.goToMessageData.messageId, goToMessageId)

        // The third NavigateToChat argument is always false here.
        sendNavigationCommand(NavigateToChat(completeConversation, includeLoading, false, isReply, onComplete, onFailure))
    }
}
