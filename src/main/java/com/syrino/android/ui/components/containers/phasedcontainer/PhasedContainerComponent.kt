package com.syrino.android.ui.components.containers.phasedcontainer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.DeferredProvider
import com.syrino.android.databinding.ComponentContainerBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A container that shows one phase of its content at a time. */
class PhasedContainerComponent(context: Context) : BaseComponent() {
    override val rootView: View = ComponentContainerBinding.inflate(LayoutInflater.from(context), null, false).root
    val binding by lazy { DeferredProvider(this, 4)() as ComponentContainerBinding }
}
