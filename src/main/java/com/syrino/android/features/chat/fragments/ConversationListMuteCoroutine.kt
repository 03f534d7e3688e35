package com.syrino.android.features.chat.fragments

import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.ui.utils.DialogUtil
import kotlinx.coroutines.CoroutineScope

// Mutes the conversation if it is not muted, else unmutes it; a failure shows on the list.
fun ConversationListMuteCoroutine(fragment: ConversationListFragment, conversation: Conversation): suspend CoroutineScope.() -> Unit = {
    try {
        NetworkPresenter.updateConversation(conversation.id, mapOf("muted" to !conversation.isMuted))
        conversation.isMuted = !conversation.isMuted
    } catch (e: CommandError) {
        DialogUtil.showError(e)
    }
}
