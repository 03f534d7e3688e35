package com.syrino.android.features.chat.data

import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.json.chat.ChatMessageData
import java.io.Serializable

/** A chat conversation; messageId and goToMessageData say which message the chat opens at. */
class Conversation(data: ConversationData) : Serializable {
    val id = data.id
    val rootConversationId = data.rootConversationId
    var title = data.title
    var messageId = data.messageId
    var goToMessageData = GoToMessageData(null, null)
    // The other member of a one-to-one chat, 0 in other chats.
    val recipientId = data.recipientId
    val getConversationStarterUseCase get() = GetConversationStarterUseCase
    @Transient private var messageData: ChatMessageData? = null

    // Reads the conversation from the backend again.
    suspend fun refresh() {
        val data = NetworkPresenter.getConversation(id)
        title = data.title
        messageId = data.messageId
    }

    // Reads the message this conversation replies to.
    suspend fun fetchMessageData() {
        messageData = NetworkPresenter.getMessage(messageId!!)
    }

    fun getMessageData() = messageData!!

    class GoToMessageData(val messageId: Long?, val replyToId: Long?) : Serializable
}
