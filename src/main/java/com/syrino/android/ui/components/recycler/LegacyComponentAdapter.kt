package com.syrino.android.ui.components.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.ui.adapters.holders.ComponentViewHolder
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.chat.fragments.CallbackConsumer

/** A list of ready-made components, one row each. */
open class LegacyComponentAdapter<T : BaseComponent>(val components: MutableList<T>) : RecyclerView.Adapter<ComponentViewHolder<T>>() {
    override fun getItemCount() = components.size

    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ComponentViewHolder(components[viewType])

    // A row coming into sight draws its component's model.
    override fun onBindViewHolder(holder: ComponentViewHolder<T>, position: Int) = CallbackConsumer(16).accept(components[position])

    // Draws every row again; the rows are already here, so it never fails.
    fun forceRefresh(onSuccess: MNAction, onError: MNConsumer<CommandError>) {
        notifyDataSetChanged()
        onSuccess.run()
    }
}
