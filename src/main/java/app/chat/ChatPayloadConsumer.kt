/*
 * Each received chat payload goes, with the conversation this consumer was built for, to
 * Conversation.handleMessage, which does the adding.
 */
package app.chat

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.chat.data.ChatMessagePayload
import com.syrino.android.features.chat.data.Conversation

/** Adds a received message to its conversation. */
class ChatPayloadConsumer(val conversation: Conversation) : MNConsumer<ChatMessagePayload> {
    override fun acceptThrows(value: ChatMessagePayload) = Conversation.handleMessage(conversation, value)
}
