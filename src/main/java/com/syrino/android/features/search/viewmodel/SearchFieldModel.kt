package com.syrino.android.features.search.viewmodel

/** The search field: the term typed, and whether it changed since the field was last drawn. */
class SearchFieldModel {
    var searchTerm = ""
    var isDirty = false
        private set

    fun markDirty() {
        isDirty = true
    }
}
