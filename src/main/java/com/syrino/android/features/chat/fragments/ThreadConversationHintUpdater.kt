/*
 * Replaces a thread fragment's composer hint with a reply-to-recipient string once the
 * conversation's message data has been fetched.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString

internal class ThreadConversationHintUpdater(
    private val fragment: ThreadConversationDetailFragment,
) {
    suspend fun update() {
        // Runs before the hint is built, so the recipient is read only after the message data has
        // been fetched.
        fragment.conversation.fetchMessageData()
        fragment.composer.model.let { model ->
            model.setHintText(
                MNString.fromStringRes(
                    R.string.reply_to_person,
                    fragment.viewModel.getMessageRecipient(),
                )
            )
            // Marks the model dirty so that the composer picks up the new hint.
            model.markDirty()
        }
    }
}
