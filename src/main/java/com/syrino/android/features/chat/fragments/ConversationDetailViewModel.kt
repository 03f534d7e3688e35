package com.syrino.android.features.chat.fragments

import com.syrino.android.features.chat.data.Conversation

/** What a chat screen shows about its conversation. */
class ConversationDetailViewModel(private val conversation: Conversation) {
    // The author of the message the conversation replies to.
    fun getMessageRecipient() = conversation.getMessageData().user.name

    val conversationId get() = conversation.id
}
