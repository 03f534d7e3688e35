package com.syrino.android.features.welcomechecklist.components.checklistitem

/** A welcome checklist item that suggests something to do, by its link. */
class SuggestionChecklistModel(val suggestion: Suggestion) {
    class Suggestion(val actionUrl: String)
}
