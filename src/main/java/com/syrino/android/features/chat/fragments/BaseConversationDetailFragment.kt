package com.syrino.android.features.chat.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.chat.data.Conversation
import kotlinx.coroutines.launch
import timber.log.Timber

/** The base of the chat screens: the conversation of the arguments, read again from the backend as the screen opens. */
open class BaseConversationDetailFragment : Fragment() {
    val conversation by lazy { requireArguments().getSerializable("conversation") as Conversation }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            try {
                ConversationRefreshCoroutine(this@BaseConversationDetailFragment).refresh()
            } catch (e: CommandError) {
                Timber.e("Could not refresh conversation ${conversation.id}: ${e.message}")
            }
        }
    }
}
