package com.syrino.android.ui.components

/** Checkboxes of which one is selected at a time; the first starts selected. */
class CheckboxGroup(checkboxes: List<CheckBoxComponent>) {
    var selectedCheckbox = checkboxes.first()
}
