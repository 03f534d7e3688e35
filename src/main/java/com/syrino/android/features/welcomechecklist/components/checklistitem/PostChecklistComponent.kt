package com.syrino.android.features.welcomechecklist.components.checklistitem

/** A checklist item's row, checked once done. */
class PostChecklistComponent {
    var isChecked = false
        private set

    fun checkItem() {
        isChecked = true
    }
}
