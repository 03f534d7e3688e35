package com.syrino.android.features.welcomechecklist.components.checklistitem

/** A suggestion's row in the welcome checklist, checked once done. */
class SuggestionChecklistComponent {
    var isChecked = false
        private set

    fun checkItem() {
        isChecked = true
    }
}
