package com.syrino.android.features.welcomechecklist.components.checklistitem

class ChecklistItemModel(val item: ChecklistItem) {
    // What the item is about, such as the space it asks the member to visit.
    var dataTag: Any? = null
}
