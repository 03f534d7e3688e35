package com.syrino.android.ui.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.lambdas3.DropdownViewAction
import app.ui.lambdas3.ComponentBindingProvider
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.databinding.ComponentDropdownBinding
import com.syrino.android.extensions.visible
import com.syrino.android.features.profile.screens.ProfileScreenLambda
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.CustomTextView

/** A header that opens, on a click, the list of the model's entries below it. */
class DropdownComponent(context: Context, val model: DropdownModel) : BaseComponent() {
    override val rootView: View = ComponentDropdownBinding.inflate(LayoutInflater.from(context), null, false).root
    val binding by lazy { ComponentBindingProvider(this, 7)() as ComponentDropdownBinding }
    // What choosing an entry runs.
    var onItemSelected: MNConsumer<Any?>? = null

    init {
        DropdownViewAction(this, 1)(binding.headerTextView)
        binding.dropdownContainer.setOnClickListener { DropdownViewAction(this, 0)(it) }
    }

    fun openDropdown() {
        val list = binding.dropdownList
        list.removeAllViews()
        val rows = ProfileScreenLambda(this, model, 24)() as DropdownComponentAdapter
        for (i in 0 until rows.count) rows.getView(i, null, list)
        list.visible(true)
    }

    /** A row showing text, added to parent when attach is set. */
    fun renderTextItem(text: String, parent: ViewGroup, attach: Boolean): View {
        val row = CustomTextView(parent.context).apply { this.text = text }
        if (attach) parent.addView(row)
        return row
    }

    /** The component's view as a row of parent. */
    fun renderComponentItem(component: BaseComponent, parent: ViewGroup): View {
        parent.addView(component.rootView)
        return component.rootView
    }
}
