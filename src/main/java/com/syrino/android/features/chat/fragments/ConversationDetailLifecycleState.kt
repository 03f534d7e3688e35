package com.syrino.android.features.chat.fragments

import app.consumers.SwitchCallbackConsumer
import com.syrino.android.app.network.CommandError
import kotlinx.coroutines.CoroutineScope

/** Each time the chat screen is started, reads its conversation from the backend again. */
class ConversationDetailLifecycleState(private val fragment: LegacyFlexSpaceConversationDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            fragment.conversation.refresh()
        } catch (e: CommandError) {
            SwitchCallbackConsumer(9).accept(e)
        }
    }
}
