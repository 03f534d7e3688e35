package com.syrino.android.features.chat.fragments

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import app.actions3.CallbackAction
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.models.utils.ToastUtil

/** The conversation of the screen was archived (7): it leaves the loaded ones, the member is told, and the screen closes. */
class ChatArchiveAction(val fragment: BaseConversationDetailFragment, val kind: Int) : MNConsumer<Boolean> {
    override fun acceptThrows(value: Boolean) {
        Conversations.removeConversationById(fragment.conversation.id)
        ToastUtil.showSuccess(R.string.conversation_archived)
        CallbackAction(27).run()
    }
}
