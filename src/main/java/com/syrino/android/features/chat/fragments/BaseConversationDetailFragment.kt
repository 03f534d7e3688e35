package com.syrino.android.features.chat.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.lambdas4.MultiActionConsumer
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.chat.data.Conversation
import kotlinx.coroutines.launch
import timber.log.Timber

/** The base of the chat screens: the conversation of the arguments, read again from the backend as the screen opens. */
open class BaseConversationDetailFragment : Fragment() {
    val conversation by lazy { requireArguments().getSerializable("conversation") as Conversation }

    // An empty one-to-one chat suggests a first message.
    val shouldHaveConversationStarter get() = conversation.recipientId != 0L && conversation.messageId == null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply { setContent { EmptyChatStateContent() } }

    fun sendStarterMessage(text: String) {
        NetworkPresenter.sendMessage(conversation.id, text) { Timber.e("Could not send the message: ${it.message}") }
    }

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

    val viewModel by lazy { ConversationDetailViewModel(conversation) }

    // Takes the mute state of the conversation as the backend has it now.
    fun syncMute() = ChatFragmentAction(this, conversation, 0).run()

    // The title and its "more" icon: the conversation's menu, whose choice the title's handler runs.
    val titleComponent by lazy { TitleComponent(TitleModel(conversation.title)) }
    val onTitleMoreClick by lazy { MultiActionConsumer(this, MultiActionConsumer(this, titleComponent, 27), 28) }

    companion object
}
