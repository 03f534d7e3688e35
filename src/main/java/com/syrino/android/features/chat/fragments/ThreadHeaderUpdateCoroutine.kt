package com.syrino.android.features.chat.fragments

import com.syrino.android.app.network.CommandError
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

// Reads the screen's conversation again, so its header shows the title and mute state the backend has now.
fun ThreadHeaderUpdateCoroutine(fragment: BaseConversationDetailFragment): suspend CoroutineScope.() -> Unit = {
    try {
        fragment.conversation.refresh()
    } catch (e: CommandError) {
        Timber.e("Could not refresh conversation ${fragment.conversation.id}: ${e.message}")
    }
}
