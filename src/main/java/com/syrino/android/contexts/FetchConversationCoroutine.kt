/*
 * Resolves a conversation's root through Conversations.getOrFetch and, on success, lets
 * NavigateToChatConsumer open the chat at the original conversation's message target.
 */
package com.syrino.android.contexts

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.data.Conversations

suspend fun fetchConversationCoroutine(
    activity: MainActivity,
    conversation: Conversation,
    failureConsumer: MNConsumer<Any>,
    includeLoading: Boolean,
    isReply: Boolean,
    onComplete: MNAction,
) {
    val rootConversationId = conversation.rootConversationId
    val onSuccess = NavigateToChatConsumer(conversation, includeLoading, isReply, onComplete, failureConsumer)
    // failureConsumer handles a failed lookup and is also carried into the navigation command the
    // consumer sends.
    Conversations.getOrFetch(activity, rootConversationId, null, onSuccess, failureConsumer)
}
