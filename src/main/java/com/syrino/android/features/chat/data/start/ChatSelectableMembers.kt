package com.syrino.android.features.chat.data.start

import app.chat.members.MembersFetchConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.chat.component.start.ChatSelectableMemberModel

/** The members offered when starting a chat, loaded page by page. */
class ChatSelectableMembers {
    var hasNext = true
    var page = 0
    val startMembers = mutableListOf<ChatSelectableMemberModel>()

    // A new search term starts the list again from its first page.
    var searchTerm = ""
        private set

    fun setSearchTerm(term: String) {
        searchTerm = term
        page = 0
        hasNext = true
        startMembers.clear()
    }

    // Loads the next page; callback gets the page size, or the CommandError.
    fun fetchNext(callback: MNConsumer<Any?>) {
        page++
        NetworkPresenter.getChatMembers(page, MembersFetchConsumer(this, callback, 0), MembersFetchConsumer(this, callback, 1))
    }
}
