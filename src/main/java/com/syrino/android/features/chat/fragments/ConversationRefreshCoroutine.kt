/*
 * Holds a detail fragment so that a coroutine can call refresh on that fragment's conversation.
 */
package com.syrino.android.features.chat.fragments

internal class ConversationRefreshCoroutine(
    private val fragment: BaseConversationDetailFragment,
) {
    suspend fun refresh() {
        fragment.conversation.refresh()
    }
}
