/*
 * Shows the member's conversations as a Compose list. The list is fetched once into remembered
 * state, and each ConversationData is wrapped in a Conversation that is kept across
 * recompositions. A tap opens that chat, a long press opens its options menu, and the mute label
 * calls toggleMute. The search bar's action and the empty-state button both go through
 * onStartNewChat, so the two ways of starting a chat share one route. The refresh flag is plain
 * fragment state that only setRefreshing writes.
 */
package com.syrino.android.features.chat.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import com.syrino.android.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.lambdas.LambdaDispatcher
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.viewinterop.AndroidView
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import app.actions2.ActionDispatcher
import com.syrino.android.app.callbacks.MNAction
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import app.deferred.DispatchedAction
import app.handlers2.DispatchConsumer
import com.syrino.android.features.chat.component.ConversationsListEmptyModel
import com.syrino.android.ui.components.LegacyButtonModel
import app.drawer.actions.ComposeTestTagLambda
import com.syrino.android.app.navigation.commands.NavigateToChat
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.utils.sendNavigationCommand
import app.lambdas4.MultiActionConsumer
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.features.members.screens.SpaceMembersListFragment
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.ui.fragments.MBFragment

/** The member's conversations; starting a new chat searches the network's members. */
class ConversationListFragment : MBFragment() {
    /**
     * The EditText in onCreateView writes its model's searchTerm on every edit, and the init block
     * sets its action.
     */
    val searchBarComponent = SearchBarComponent()

    /**
     * This one instance is shared by the search bar's action and by the empty-state button.
     */
    val onStartNewChat = DispatchedAction(this, 27)

    /**
     * Property initializers and init blocks run in the order they are written. If this block moved
     * above the searchBarComponent declaration, it would read a property that is still null. The
     * lambda reads onStartNewChat only when it is invoked, so by then that property is always set.
     */
    init {
        searchBarComponent.action = MNAction { onStartNewChat() }
    }

    // Mutes or unmutes a conversation of the list.
    fun toggleMute(conversation: Conversation) = ChatFragmentAction(this, conversation, 2).run()

    /**
     * Opens the members list for the id of Network.current().
     */
    fun showMemberList(searchTerm: String) = SpaceMembersListFragment.create(Network.current().id).show()

    // Whether the list shows that it is being refreshed.
    var isRefreshIndicatorShown = false
        /**
         * Only setRefreshing can change this flag from outside the class.
         */
        private set

    fun setRefreshing(refreshing: Boolean) {
        isRefreshIndicatorShown = refreshing
    }

    // The title and what its refresh icon runs.
    val titleModel = TitleModel("")
    val onTitleAction = MultiActionConsumer(this, titleModel, 29)

    // The list of the member's conversations; a tap opens the chat.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(inflater.context).apply {
        setContent {
            // The state starts as an empty array, so the first frames show the start-new-chat
            // button until getConversations answers. If the request fails, the list stays empty.
            var conversations by remember { mutableStateOf(emptyArray<ConversationData>()) }
            // Keyed on Unit, so the fetch runs once each time this content enters composition and
            // not on every recomposition. A success replaces the whole array, and the error goes
            // to CallbackConsumer(18).
            LaunchedEffect(Unit) { NetworkPresenter.getConversations({ conversations = it }, CallbackConsumer(18)) }
            Column {
                // The search bar: its term, and Search, which starts a new chat among the members it finds.
                AndroidView({ EditText(it).apply { doAfterTextChanged { t -> searchBarComponent.model.searchTerm = "$t" } } })
                BasicText(stringResource(R.string.search), Modifier.clickable { ActionDispatcher(searchBarComponent, 0).run() })
                BasicText(stringResource(R.string.members), Modifier.clickable { ConversationMemberFragment().show() })
                for (data in conversations) {
                    // Keyed on data, so a Conversation is rebuilt only when a new ConversationData
                    // instance arrives. Until then, an isMuted flipped by toggleMute stays on the
                    // same object. After a refetch, every row starts again from the backend's
                    // values.
                    val conversation = remember(data) { Conversation(data) }
                    // A long press offers the conversation's options (mute, archive).
                    Column(Modifier.semantics { ComposeTestTagLambda(16)(this) }.combinedClickable(onLongClick = {
                        DialogUtil.showGroupConversationMoreMenu(conversation.id, conversation.isMuted, SwitchCallbackConsumer(conversation, this@ConversationListFragment, 0))
                    }) {
                        // The remembered Conversation is what goes to the chat, not the raw data,
                        // so any mute state changed here travels with it.
                        sendNavigationCommand(NavigateToChat(conversation, false, false, false, {}, CallbackConsumer(7)))
                    }) {
                        BasicText(data.title, Modifier.semantics { ComposeTestTagLambda(18)(this) })
                        // The member count picks the plural form and also fills in the number; for
                        // example, 1 gives the singular form and 5 gives the form that shows "5".
                        BasicText(pluralStringResource(R.plurals.n_members, data.memberCount, data.memberCount), Modifier.semantics { ComposeTestTagLambda(17)(this) })
                        // The members' avatars (initials): one, or two or three overlapping on their own layers.
                        val users = data.users
                        // With zero users, no avatar is drawn. take(1) gives an empty string for
                        // an empty name instead of throwing.
                        if (users.size == 1) BasicText(users[0].name.take(1), Modifier.semantics { LambdaDispatcher(15)(this) })
                        // Two users give two layers. Three or more give three layers: with 5
                        // users, only indices 0, 1 and 2 are drawn, each shifted by 8dp per index,
                        // so at 0, 8 and 16dp. The list of layers sets how many users are read.
                        if (users.size > 1) Box(Modifier.semantics { (if (users.size == 2) LambdaDispatcher(10) else LambdaDispatcher(20))(this) }) {
                            (if (users.size == 2) listOf(LambdaDispatcher(11), LambdaDispatcher(13)) else listOf(LambdaDispatcher(14), LambdaDispatcher(19), LambdaDispatcher(21))).forEachIndexed { i, layer ->
                                BasicText(users[i].name.take(1), Modifier.padding(start = 8.dp * i).graphicsLayer { layer(this) })
                            }
                        }
                        // The label names the action a tap would take, so a muted conversation
                        // shows unmute. It is read from the remembered Conversation each time this
                        // composes.
                        BasicText(getString(if (conversation.isMuted) R.string.unmute else R.string.mute), Modifier.clickable { toggleMute(conversation) })
                        // The unread count: slides in from above, its number rolls as it changes.
                        AnimatedVisibility(data.unreadCount > 0, enter = slideInVertically { ComposeTestTagLambda(8)(it) as Int }, exit = slideOutVertically { ComposeTestTagLambda(10)(it) as Int }) {
                            // The count is keyed as a string, so a change from "3" to "4" swaps
                            // the content through the given transform. The surrounding visibility
                            // hides it entirely at 0.
                            AnimatedContent("${data.unreadCount}", Modifier.graphicsLayer { ComposeTestTagLambda(19)(this) }.semantics { ComposeTestTagLambda(20)(this) }, { ComposeTestTagLambda(7)(this) as ContentTransform }) { BasicText(it) }
                        }
                    }
                }
                // With no conversation yet, a button starts the first chat.
                if (conversations.isEmpty()) BasicText(stringResource(R.string.start_new_chat), Modifier.clickable {
                    // A new LegacyButtonModel is created on each tap and handed to the consumer,
                    // together with a model that wraps onStartNewChat.
                    DispatchConsumer(ConversationsListEmptyModel { onStartNewChat() }, 28).accept(LegacyButtonModel())
                })
            }
        }
    }
}
