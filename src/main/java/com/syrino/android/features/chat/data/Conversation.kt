package com.syrino.android.features.chat.data

import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.ConversationData
import java.io.Serializable

/** A chat conversation; messageId and goToMessageData say which message the chat opens at. */
class Conversation(data: ConversationData) : Serializable {
    val id = data.id
    val rootConversationId = data.rootConversationId
    var title = data.title
    var messageId = data.messageId
    var goToMessageData = GoToMessageData(null, null)

    // Reads the conversation from the backend again.
    suspend fun refresh() {
        val data = NetworkPresenter.getConversation(id)
        title = data.title
        messageId = data.messageId
    }

    class GoToMessageData(val messageId: Long?, val replyToId: Long?) : Serializable
}
