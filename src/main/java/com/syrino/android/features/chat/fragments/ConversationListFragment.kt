package com.syrino.android.features.chat.fragments

import app.deferred.DispatchedAction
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
}
