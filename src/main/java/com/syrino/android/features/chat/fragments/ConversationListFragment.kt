package com.syrino.android.features.chat.fragments

import app.deferred.DispatchedAction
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
}
