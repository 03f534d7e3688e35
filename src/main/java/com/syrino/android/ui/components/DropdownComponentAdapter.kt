package com.syrino.android.ui.components

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.ui.lambdas3.DropdownResponder

/** The rows of component's dropdown, one per entry. */
class DropdownComponentAdapter(val component: DropdownComponent, context: Context, entries: List<Any?>) :
    ArrayAdapter<Any?>(context, android.R.layout.simple_list_item_1, entries) {
    // The model's responder draws the row into parent; a tap on it chooses the entry.
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        val model = component.model
        return (DropdownResponder(component, model.itemResponder, if (model.componentItems) 1 else 0).accept(item, parent, true) as View)
            .apply { setOnClickListener { model.selectItem(item); component.onItemSelected?.accept(item) } }
    }
}
