package com.syrino.android.features.chat.data

import app.chat.ChatPayloadConsumer
import app.lambdas4.MultiActionConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.chat.usecases.GetConversationStarterUseCaseImpl
import com.syrino.android.features.chat.usecases.GetMessagesUseCaseImpl
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.json.chat.ChatRemovedData
import com.syrino.android.data.json.chat.TypingEventData
import app.lambdas4.Function2Adapter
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
        isMuted = data.isMuted
    }

    // Reads the message this conversation replies to.
    suspend fun fetchMessageData() {
        messageData = NetworkPresenter.getMessage(messageId!!)
    }

    fun getMessageData() = messageData!!

    // The messages received while the conversation is open, and who is typing in it.
    @Transient val messages = mutableListOf<ChatMessageData>()
    val typingUserIds = mutableSetOf<Long>()

    // The realtime events of a conversation.
    companion object {
        @JvmStatic
        fun handleMessage(conversation: Conversation, payload: ChatMessagePayload) {
            conversation.messages.add(payload.message)
        }

        @JvmStatic
        fun handleTyping(conversation: Conversation, data: TypingEventData) {
            if (data.isTyping) conversation.typingUserIds.add(data.userId) else conversation.typingUserIds.remove(data.userId)
        }

        @JvmStatic
        fun handleChatRemoved(conversation: Conversation, data: ChatRemovedData) {
            conversation.messages.removeAll { it.id == data.messageId }
        }

        @JvmStatic
        fun handleReply(reply: ChatMessageReplyData, conversation: Conversation) {
            conversation.messages.add(reply.message)
        }

        // The conversation takes the backend's data, then goes to onUpdated.
        @JvmStatic
        fun handleConversationData(conversation: Conversation, onUpdated: MNConsumer<Any?>, data: ConversationData) {
            conversation.title = data.title
            conversation.messageId = data.messageId
            conversation.isMuted = data.isMuted
            onUpdated.accept(conversation)
        }

        @JvmStatic
        fun create(data: ConversationData, getMessages: GetMessagesUseCaseImpl, getStarters: GetConversationStarterUseCaseImpl) = Conversation(data)
    }

    // The chat's messages as the detail screen pages them in, each a Conversation at that message.
    @Transient val items = mutableListOf<Conversation>()

    fun getItemPosition(item: Conversation) = items.indexOf(item)

    fun getItem(position: Int) = items[position]

    private val liveSpaceId = data.liveSpaceId

    fun isLiveSpaceChat() = liveSpaceId != 0L

    // A one-to-one chat.
    fun isPrivateChat() = recipientId != 0L

    class GoToMessageData(val messageId: Long?, val replyToId: Long?) : Serializable

    var isMuted = data.isMuted
    val isSingleUser = data.type == "pair"
    val isGroupChat = data.type == "group"
    val isAllMemberChat = data.type == "all_members"
    // The other member of a pair conversation.
    @Transient val pairedMember = data.pairedMember
    val previousPageLoadStrategy = PageLoadStrategy()
    val nextPageLoadStrategy = PageLoadStrategy()

    // Whether a page before or after the loaded messages remains.
    class PageLoadStrategy : Serializable {
        var hasMore = true
    }

    fun toggleMute(handler: Any, onDone: MNConsumer<Boolean>) = NetworkPresenter.updateConversation(id, mapOf("muted" to !isMuted), {
        isMuted = !isMuted
        onDone.accept(isMuted)
    })

    // The form whose action runs once the mute changed.
    fun toggleMute(handler: Any, onDone: MNAction) = toggleMute(handler, MNConsumer<Boolean> { onDone.run() })

    fun archive(handler: Any, onDone: MNConsumer<Boolean>) = NetworkPresenter.updateConversation(id, mapOf("archived" to true), { onDone.accept(true) })

    fun markRead(handler: Any) = NetworkPresenter.updateConversation(id, mapOf("read" to true), {})

    val isThread = data.type == "thread"

    // Reads the conversation again for onUpdated.
    fun refresh(onUpdated: MNConsumer<Any?>, onFailure: MNConsumer<CommandError>) =
        NetworkPresenter.getConversation(id, MultiActionConsumer(this, onUpdated, 10), onFailure)

    // Reads a received message in full, then hands it to the conversation as the payload it came in.
    fun receive(payload: ChatMessagePayload, onFailure: MNConsumer<CommandError>) =
        NetworkPresenter.getMessage(payload.message.id, MultiActionConsumer(ChatPayloadConsumer(this), payload, 9), onFailure)

    // The list's key of the item at index: its message id, or -index when it has none.
    fun getItemKey(index: Int) = Function2Adapter(this, 1)(index, items[index])!!
}
