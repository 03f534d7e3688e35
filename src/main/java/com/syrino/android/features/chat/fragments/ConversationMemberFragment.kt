package com.syrino.android.features.chat.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.ui.utils.DialogUtil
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
    val picked = mutableListOf<Avatar>()
    val adapter = LegacyComponentAdapter<BaseComponent>(mutableListOf())

    val chatStartMembers = ChatSelectableMembers()

    // Filters the members by what the search bar holds, with the avatar bar hidden.
    fun search(searchBar: SearchBarModel) = ChatFragmentAction(this, searchBar, 3).run()

    // A search field, the members found (a tap picks or drops one) and Start.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        addView(EditText(context).apply {
            doAfterTextChanged { if (it.isNullOrEmpty()) ActionDispatcher(this@ConversationMemberFragment, 9).run() else search(SearchBarModel().apply { searchTerm = "$it" }) }
        })
        addView(rows)
        addView(TextView(context).apply { setText(R.string.start_new_chat); setOnClickListener { start() } })
        chatStartMembers.fetchNext(MNConsumer { rows.removeAllViews(); chatStartMembers.startMembers.forEach { m ->
            rows.addView(TextView(context).apply { text = m.memberData.name; setOnClickListener { avatarBar.model.onAvatarClickListener?.invoke(Avatar.createForPerson(m.memberData)) } })
        } })
    }

    // Opens the picked members' conversation, made anew where they have none.
    fun start() = NetworkPresenter.createConversation(picked.map { it.id }, SwitchCallbackConsumer(this, picked, 1), MNConsumer { DialogUtil.showError(it) })

    fun toggleMember(person: Person) {
        if (!picked.removeAll { it.id == person.id }) picked += Avatar.createForPerson(person)
    }
}
