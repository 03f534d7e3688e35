package com.syrino.android.features.welcomechecklist.components.checklistitem

import app.dispatch3.ActionDispatcher

/** A welcome checklist item; a tap marks it done. */
class ChecklistItemComponent(val model: ChecklistItemModel) {
    val onClick = ActionDispatcher(this, 4)
}
