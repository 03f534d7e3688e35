/*
 * Builds a coroutine body and runs nothing itself; the caller launches it. The id comes from the
 * conversation parameter, the result is written to fragment.conversation, and a CommandError is
 * only logged, leaving isMuted as it was.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.chat.data.Conversation
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

// Reads whether conversation is muted from the backend into the screen's conversation.
fun ConversationMuteSyncCoroutine(conversation: Conversation, fragment: BaseConversationDetailFragment): suspend CoroutineScope.() -> Unit = {
    try {
        fragment.conversation.isMuted = NetworkPresenter.getConversation(conversation.id).isMuted
    } catch (e: CommandError) {
        Timber.e("Could not read the mute state of conversation ${conversation.id}: ${e.message}")
    }
}
