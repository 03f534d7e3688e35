package com.syrino.android.app.component.searchbar

/** A search bar's state: what has been typed. */
class SearchBarModel {
    var searchTerm = ""

    var isVisible = true
        private set

    fun gone() {
        isVisible = false
    }

    fun toggleVisible(visible: Boolean) {
        isVisible = visible
    }
}
