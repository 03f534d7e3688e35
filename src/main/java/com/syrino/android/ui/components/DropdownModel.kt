package com.syrino.android.ui.components

import com.syrino.android.app.callbacks.MNResponder

/**
 * A dropdown's header and entries. itemResponder turns an entry into its row's text, or, when
 * componentItems is set, into the component shown as its row.
 */
class DropdownModel(
    val headerText: String,
    val entries: List<Any?>,
    val itemResponder: MNResponder,
    val componentItems: Boolean = false,
) {
    // The entry chosen, none at first.
    private var selectedItem: Any? = null

    fun getSelectedItem() = selectedItem

    fun selectItem(item: Any?) {
        selectedItem = item
    }
}
