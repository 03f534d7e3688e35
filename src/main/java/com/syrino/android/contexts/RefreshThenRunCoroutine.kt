/*
 * Runs the callback after refreshing the conversation; if refresh throws, the callback never runs.
 */
package com.syrino.android.contexts

import com.syrino.android.features.chat.data.Conversation
import callbacks.ActionRunnable

suspend fun refreshThenRunCoroutine(conversation: Conversation, onRefreshed: ActionRunnable) {
    conversation.refresh()
    onRefreshed.run()
}
