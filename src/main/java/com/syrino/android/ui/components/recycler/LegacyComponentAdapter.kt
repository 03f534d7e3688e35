package com.syrino.android.ui.components.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.ui.adapters.holders.ComponentViewHolder
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A list of ready-made components, one row each. */
open class LegacyComponentAdapter<T : BaseComponent>(val components: MutableList<T>) : RecyclerView.Adapter<ComponentViewHolder<T>>() {
    override fun getItemCount() = components.size

    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ComponentViewHolder(components[viewType])

    override fun onBindViewHolder(holder: ComponentViewHolder<T>, position: Int) {}
}
