package com.syrino.android.features.search.viewmodel

import com.syrino.android.features.search.SearchResults

/** A list of the search screen: the results, or the badges of the search arguments; dirty until drawn again. */
class SearchListModel {
    var items = listOf<Any?>()
    var isDirty = false

    fun setBadges(badges: List<Any?>) {
        items = badges
    }

    var onChanged = {}

    fun notifyDataSetChanged() {
        items = SearchResults.items.toList()
        onChanged()
    }

    fun markDirty() {
        isDirty = true
    }
}
