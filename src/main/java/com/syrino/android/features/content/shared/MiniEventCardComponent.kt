package com.syrino.android.features.content.shared

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.DeferredProvider
import com.syrino.android.databinding.ComponentMiniEventCardBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A small card for an event. */
class MiniEventCardComponent(context: Context) : BaseComponent() {
    override val rootView: View = ComponentMiniEventCardBinding.inflate(LayoutInflater.from(context), null, false).root
    val binding by lazy { DeferredProvider(this, 13)() as ComponentMiniEventCardBinding }

    // The card's item is done: its check shows.
    var isChecked = false
        private set

    fun checkItem() {
        isChecked = true
    }
}
