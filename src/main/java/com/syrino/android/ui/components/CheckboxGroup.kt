package com.syrino.android.ui.components

import com.syrino.android.app.callbacks.MNConsumer

/** Checkboxes of which one is selected at a time; the first starts selected. */
class CheckboxGroup(private val checkboxes: List<CheckBoxComponent>) {
    var selectedCheckbox = checkboxes.first()
    // 0: one box at a time; 1: any number.
    var selectionMode = 0
        private set
    private var toggleHandler: MNConsumer<CheckBoxModel>? = null

    fun setSelectionMode(mode: Int) = apply { selectionMode = mode }

    fun setToggleHandler(handler: MNConsumer<CheckBoxModel>) = apply { toggleHandler = handler }

    // Checks the box at index (unchecking the others in mode 0) and tells the handler.
    fun toggleIndex(index: Int) = apply {
        selectedCheckbox = checkboxes[index]
        if (selectionMode == 0) checkboxes.forEach { it.model.toggleChecked(false) }
        selectedCheckbox.model.toggleChecked(!selectedCheckbox.model.isChecked || selectionMode == 0)
        toggleHandler?.accept(selectedCheckbox.model)
    }
}
