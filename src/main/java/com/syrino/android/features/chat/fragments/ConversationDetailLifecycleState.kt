package com.syrino.android.features.chat.fragments

import com.syrino.android.app.network.CommandError
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/** Each time the chat screen is started, reads its conversation from the backend again. */
class ConversationDetailLifecycleState(private val fragment: LegacyFlexSpaceConversationDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            fragment.conversation.refresh()
        } catch (e: CommandError) {
            Timber.e("Could not refresh conversation ${fragment.conversation.id}: ${e.message}")
        }
    }
}
