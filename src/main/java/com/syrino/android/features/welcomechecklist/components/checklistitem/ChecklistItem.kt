package com.syrino.android.features.welcomechecklist.components.checklistitem

/** An item of the welcome checklist; its progress is whether the member has done it. */
class ChecklistItem {
    var isComplete = false
        private set

    fun updateProgress(component: ChecklistItemComponent, complete: Boolean) {
        isComplete = complete
    }
}
