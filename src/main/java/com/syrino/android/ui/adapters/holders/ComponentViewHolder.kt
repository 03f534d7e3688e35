package com.syrino.android.ui.adapters.holders

import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A list row showing a component's root view. */
class ComponentViewHolder<T : BaseComponent>(val component: T) : RecyclerView.ViewHolder(component.rootView)
