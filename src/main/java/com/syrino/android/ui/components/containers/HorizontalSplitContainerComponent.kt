package com.syrino.android.ui.components.containers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.DeferredProvider
import com.syrino.android.databinding.ComponentSplitContainerBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A row split between two components. */
class HorizontalSplitContainerComponent(context: Context) : BaseComponent() {
    override val rootView: View = ComponentSplitContainerBinding.inflate(LayoutInflater.from(context), null, false).root
    // The component on the right side, once one is set.
    var rightComponent: BaseComponent? = null
    val binding by lazy { DeferredProvider(this, 0)() as ComponentSplitContainerBinding }

    var leftComponent: BaseComponent? = null
}
