package com.syrino.android.features.welcomechecklist.components.checklistitem

class ChecklistItemModel(val item: ChecklistItem)
