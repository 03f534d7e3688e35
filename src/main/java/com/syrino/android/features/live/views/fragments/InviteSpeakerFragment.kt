package com.syrino.android.features.live.views.fragments

import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.features.live.models.ParticipantPresence
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import androidx.core.os.bundleOf
import app.dispatch3.ActionDispatcher
import com.syrino.android.features.live.models.LiveSpace
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.components.recycler.LegacyComponentAdapter
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Where the host picks members to invite to speak; closing its search hides the search bar and brings back the header's right item. */
class InviteSpeakerFragment : MBFragment() {
    val headerComponent = TitleComponent(TitleModel(""))
    val searchBarComponent = SearchBarComponent()
    val onSearchClosed = ActionDispatcher(this, 1)

    // The members picked to be invited to speak.
    val invitedSpeakerIds = mutableSetOf<Long>()
    val adapter = LegacyComponentAdapter<BaseComponent>(mutableListOf())

    fun toggleSpeaker(id: Long) {
        if (!invitedSpeakerIds.remove(id)) invitedSpeakerIds += id
    }

    val liveSpace by lazy { getArgumentSafe<LiveSpace>("liveSpace", LiveSpace(false)) }

    companion object {
        fun create(liveSpace: LiveSpace) = InviteSpeakerFragment().apply { arguments = bundleOf("liveSpace" to liveSpace) }
    }

    // The space's participants, searched for speakers, and those picked.
    val searchMembers get() = liveSpace.participantPresence
    val selectedMembers = ParticipantPresence()

    fun search(searchBar: SearchBarModel) = ChatFragmentAction(this, searchBar, 23).run()

    // The invites went out: the send button is idle again and the screen closes.
    fun onInvitesSent(sendButton: ButtonGutterModel) = ChatFragmentAction(sendButton, this, 24).run()
}
