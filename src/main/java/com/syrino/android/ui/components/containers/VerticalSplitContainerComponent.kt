/*
 * Builds a vertical split container by inflating its layout with the caller's context at
 * construction; that layout's root is the component's view.
 */
package com.syrino.android.ui.components.containers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.DeferredProvider
import com.syrino.android.databinding.ComponentSplitContainerVerticalBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A column split between two components. */
class VerticalSplitContainerComponent(context: Context) : BaseComponent() {
    override val rootView: View = ComponentSplitContainerVerticalBinding.inflate(LayoutInflater.from(context), null, false).root
    /**
     * The provider runs once, on first read, and the result is cached; a result of another type
     * makes the cast throw.
     */
    val binding by lazy { DeferredProvider(this, 1)() as ComponentSplitContainerVerticalBinding }
}
