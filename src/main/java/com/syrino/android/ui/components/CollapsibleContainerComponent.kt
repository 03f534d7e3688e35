/*
 * A header tap flips the model, which marks an animation pending, and then runs ViewClickAction;
 * reRenderHeader mirrors the open state onto the header, and nothing here calls it.
 */
package com.syrino.android.ui.components

import android.view.LayoutInflater
import android.view.View
import app.ui.lambdas3.ComponentBindingProvider
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentCollapsibleContainerBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import app.actions4.ViewClickAction

class CollapsibleContainerComponent : BaseComponent() {
    override val rootView: View = ComponentCollapsibleContainerBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    val binding by lazy { ComponentBindingProvider(this, 5)() as ComponentCollapsibleContainerBinding }

    val model = CollapsibleContainerModel()

    /**
     * init reads binding, so the provider runs during construction, after rootView and model,
     * which are initialized first in declaration order.
     */
    init {
        binding.header.setOnClickListener {
            model.toggle()
            // The model flips first, so the action runs with isExpanded already at its new value.
            ViewClickAction(this, 14).run()
        }
    }

    // The header's arrow shows whether the container is open.
    fun reRenderHeader() {
        binding.header.isSelected = model.isExpanded
    }
}
