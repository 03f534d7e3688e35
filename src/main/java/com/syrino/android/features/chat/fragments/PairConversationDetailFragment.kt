/*
 * Builds the chat screen of one conversation: a title row above a Compose list of its messages.
 * beginCreate packs the conversation into the arguments with an unfocused input flag, and the
 * conversation getter reads it back on every access, so a fragment made without those arguments
 * fails when its view is built. Messages loads the message list once and redraws it whenever the
 * list arrives. Reply builds a thread conversation from the tapped message and opens it in
 * ThreadConversationDetailFragment. handleResult closes the chat when a screen opened from it
 * returns RESULT_OK.
 */
package com.syrino.android.features.chat.fragments

import app.consumers.SwitchCallbackConsumer
import app.lambda.adapters.DispatchingConsumer
import app.lambdas.LambdaDispatcher
import app.lambdas.SwitchingAction
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.VideoSource
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.imageLoader
import com.syrino.android.R
import com.syrino.android.app.navigation.FragmentNavigator
import app.drawer.actions.ComposeTestTagLambda
import com.syrino.android.data.json.chat.ChatMessageData
import timber.log.Timber
import com.syrino.android.features.profile.screens.ProfileScreenActions
import androidx.core.os.bundleOf
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.ui.fragments.MBFragment

/** The chat screen of one conversation (arguments "conversation" and "input_focused"). */
class PairConversationDetailFragment : MBFragment() {
    /**
     * Read from the arguments on each access rather than held in a field; requireArguments throws
     * if none were set.
     */
    val conversation get() = requireArguments().getSerializable("conversation") as Conversation

    /**
     * A vertical layout with the title first and the messages under it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply {
            text = conversation.title
            // A private chat's title opens the other member's profile; another chat's, the screen with its menu.
            if (conversation.isPrivateChat()) setOnClickListener { ProfileScreenActions(10)(conversation.recipientId) }
            else setOnClickListener { FragmentNavigator.showFragment(LegacyBaseConversationDetailFragment().also { it.arguments = bundleOf("conversation" to conversation) }) }
        })
        // The Compose content is set once here; Messages then redraws from its own state.
        addView(ComposeView(context).apply { setContent { Messages() } })
    }

    // The chat's messages, sliding in from below, each with what it holds (at its link): a link, media, an image or a
    // file; Reply opens its replies.
    @Composable
    fun Messages() {
        // remember keeps the array across recompositions, and each assignment replaces the whole
        // array and triggers a redraw; it starts empty, so nothing shows until the backend
        // answers.
        var messages by remember { mutableStateOf(emptyArray<ChatMessageData>()) }
        // LaunchedEffect(Unit) starts the load once, when Messages enters composition, not on each
        // recomposition; a failure is only logged and leaves the list as it was.
        LaunchedEffect(Unit) { NetworkPresenter.getMessages(conversation.id, { messages = it }, { Timber.w(it.message) }) }
        Column {
            // Each message remembers its own transition state, which starts hidden and targets
            // visible, so the message slides in once, when it is first composed.
            for (m in messages) AnimatedVisibility(remember { MutableTransitionState(false).apply { targetState = true } }, enter = slideInVertically { ComposeTestTagLambda(9)(it) as Int }) {
                Column(Modifier.semantics { ComposeTestTagLambda(6)(this) }) {
                    // A null link becomes empty, so the video, image and file branches get a
                    // string and the last branch shows nothing.
                    val link = m.link ?: ""
                    // The sender's mini avatar (their initial); their name opens their profile.
                    BasicText(m.user.name.take(1), Modifier.semantics { LambdaDispatcher(16)(this) })
                    BasicText(m.user.name, Modifier.clickable { SwitchingAction(ProfileScreenActions(10), m, 20)() })
                    // A message without text shows an empty line.
                    BasicText(m.text ?: "")
                    // The type is matched as a plain string; a null or unlisted type falls to the
                    // last branch, which shows the link only when there is one.
                    when (m.type) {
                        "video" -> BasicText(link, Modifier.semantics { ComposeTestTagLambda(26)(this) }.clickable { LambdaDispatcher(28)(VideoSource(m.id, link)) })
                        "image" -> Box(Modifier.semantics { ComposeTestTagLambda(27)(this) }) { AsyncImage(link, null, LocalContext.current.imageLoader, Modifier.size(120.dp).semantics { ComposeTestTagLambda(3)(this) }) }
                        "file" -> BasicText(link, Modifier.semantics { ComposeTestTagLambda(28)(this) })
                        else -> if (link != "") BasicText(link, Modifier.semantics { ComposeTestTagLambda(25)(this) })
                    }
                    BasicText(getString(R.string.reply), Modifier.semantics { ComposeTestTagLambda(5)(this) }.clickable {
                        // The thread keeps this chat's id, root id and title, takes the tapped
                        // message's id as its fourth value, and has its type set to thread.
                        val thread = Conversation(ConversationData(conversation.id, conversation.rootConversationId, conversation.title, m.id).apply { type = "thread" })
                        // The thread screen gets the built conversation under the same argument
                        // key that this screen reads.
                        FragmentNavigator.showFragment(ThreadConversationDetailFragment().apply { arguments = bundleOf("conversation" to thread) })
                    })
                }
            }
        }
    }

    val onResult = DispatchingConsumer(this, 15)

    /**
     * Entry points from outside. launchForMember first creates the pair conversation on the
     * backend and passes the wrapped result on. launchForPartialConversation makes no backend call
     * and goes straight through beginCreate.
     */
    companion object {
        // A screen opened from the chat returned result; RESULT_OK means the chat is gone, so it closes.
        @JvmStatic
        fun handleResult(fragment: PairConversationDetailFragment, result: Int) {
            // Popping the parent manager's back stack leaves the chat; any other code, such as
            // RESULT_CANCELED, keeps it open.
            if (result == Activity.RESULT_OK) fragment.parentFragmentManager.popBackStack()
        }

        // Opens the private chat with member.
        @JvmStatic
        fun launchForMember(member: Person) = NetworkPresenter.createPairConversation(member.id, { SwitchCallbackConsumer(20).accept(Conversation(it)) }, SwitchCallbackConsumer(16))

        // Opens the chat of a conversation not made yet; it is made with the first message.
        @JvmStatic
        fun launchForPartialConversation(data: ConversationData) = beginCreate(Conversation(data), SwitchCallbackConsumer(22)::accept)

        // Builds the chat of conversation and hands it to onCreated.
        @JvmStatic
        fun beginCreate(conversation: Conversation, onCreated: (PairConversationDetailFragment) -> Unit) {
            // input_focused is always stored as false here. onCreated gets the fragment before it
            // is shown, so the caller decides how to show it; OpenConversationTask calls show().
            onCreated(PairConversationDetailFragment().apply { arguments = bundleOf("conversation" to conversation, "input_focused" to false) })
        }
    }
}
