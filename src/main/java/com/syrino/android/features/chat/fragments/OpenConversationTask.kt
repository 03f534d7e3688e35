/*
 * Runs as a coroutine body. It fetches the picked conversation from the backend by the data's id,
 * wraps it in a Conversation, then builds that conversation's chat screen and shows it.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.features.chat.data.Conversation
import kotlinx.coroutines.CoroutineScope

/** Loads the picked conversation and opens its chat. */
class OpenConversationTask(val fragment: ConversationMemberFragment, val data: ConversationData, val message: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val conversation = Conversation(NetworkPresenter.getConversation(data.id))
        PairConversationDetailFragment.beginCreate(conversation) { it.show() }
    }
}
