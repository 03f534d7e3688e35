package com.syrino.android.features.live.models

import java.io.Serializable

/** Members of a live space by id, and the search term that narrows the list shown. */
class ParticipantPresence : Serializable {
    val memberList = mutableListOf<Long>()
    var searchTerm = ""
        private set

    fun setSearchTerm(term: String) {
        searchTerm = term
    }
}
