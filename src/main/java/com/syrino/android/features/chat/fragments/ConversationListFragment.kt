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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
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
import app.deferred.DispatchedAction
import app.drawer.actions.ComposeTestTagLambda
import com.syrino.android.R
import com.syrino.android.app.navigation.commands.NavigateToChat
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.utils.sendNavigationCommand
import timber.log.Timber
import app.lambdas4.MultiActionConsumer
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.features.members.screens.SpaceMembersListFragment
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.ui.fragments.MBFragment

/** The member's conversations; starting a new chat searches the network's members. */
class ConversationListFragment : MBFragment() {
    val searchBarComponent = SearchBarComponent()

    val onStartNewChat = DispatchedAction(this, 27)

    // Mutes or unmutes a conversation of the list.
    fun toggleMute(conversation: Conversation) = ChatFragmentAction(this, conversation).run()

    fun showMemberList(searchTerm: String) = SpaceMembersListFragment.create(Network.current().id).show()

    // Whether the list shows that it is being refreshed.
    var isRefreshIndicatorShown = false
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
            var conversations by remember { mutableStateOf(emptyArray<ConversationData>()) }
            LaunchedEffect(Unit) { NetworkPresenter.getConversations({ conversations = it }, { Timber.w(it.message) }) }
            Column {
                for (conversation in conversations) {
                    Column(Modifier.semantics { ComposeTestTagLambda(16)(this) }.clickable {
                        sendNavigationCommand(NavigateToChat(Conversation(conversation), false, false, false, {}, { DialogUtil.showError(it) }))
                    }) {
                        BasicText(conversation.title, Modifier.semantics { ComposeTestTagLambda(18)(this) })
                        BasicText(pluralStringResource(R.plurals.n_members, conversation.memberCount, conversation.memberCount), Modifier.semantics { ComposeTestTagLambda(17)(this) })
                        // The unread count: slides in from above, its number rolls as it changes.
                        AnimatedVisibility(conversation.unreadCount > 0, enter = slideInVertically { ComposeTestTagLambda(8)(it) as Int }, exit = slideOutVertically { ComposeTestTagLambda(10)(it) as Int }) {
                            AnimatedContent("${conversation.unreadCount}", Modifier.graphicsLayer { ComposeTestTagLambda(19)(this) }.semantics { ComposeTestTagLambda(20)(this) }, { ComposeTestTagLambda(7)(this) as ContentTransform }) { BasicText(it) }
                        }
                    }
                }
            }
        }
    }
}
