package com.syrino.android.features.chat.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import app.actions2.ActionDispatcher
import app.callbacks.CallbackDispatcher
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.features.chat.data.start.ChatSelectableMembers
import com.syrino.android.ui.components.AvatarBarComponent
import com.syrino.android.ui.components.AvatarBarModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.data.models.Person
import com.syrino.android.ui.components.recycler.LegacyComponentAdapter
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A conversation's members, with their avatar bar. */
class ConversationMemberFragment : MBFragment() {
    val avatarBar = AvatarBarComponent(AvatarBarModel())

    init {
        // A tap on a member's avatar picks or drops them.
        avatarBar.model.onAvatarClickListener = { CallbackDispatcher(this, 20).accept(null, it) }
    }

    // The members picked for the conversation.
    val selectedMemberIds = mutableSetOf<Long>()
    val adapter = LegacyComponentAdapter<BaseComponent>(mutableListOf())

    val chatStartMembers = ChatSelectableMembers()

    // Filters the members by what the search bar holds, with the avatar bar hidden.
    fun search(searchBar: SearchBarModel) = ChatFragmentAction(this, searchBar, 3).run()

    // A search field: typing searches, an emptied field shows the avatar bar again.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = EditText(inflater.context).apply {
        doAfterTextChanged { if (it.isNullOrEmpty()) ActionDispatcher(this@ConversationMemberFragment, 9).run() else search(SearchBarModel().apply { searchTerm = "$it" }) }
    }

    fun toggleMember(person: Person) {
        if (!selectedMemberIds.remove(person.id)) selectedMemberIds += person.id
    }
}
