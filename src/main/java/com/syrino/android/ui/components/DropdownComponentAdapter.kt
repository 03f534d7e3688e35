package com.syrino.android.ui.components

import android.content.Context
import android.widget.ArrayAdapter

/** The rows of component's dropdown, one per entry. */
class DropdownComponentAdapter(val component: DropdownComponent, context: Context, entries: List<Any?>) :
    ArrayAdapter<Any?>(context, android.R.layout.simple_list_item_1, entries)
