/*
 * Inflates the action card's layout from the application context with no parent. It keeps an
 * ActionCardModel and sends taps on the whole card to a click dispatcher.
 */
package com.syrino.android.features.detail.components

import android.view.LayoutInflater
import android.view.View
import app.lambdas3.ActionDispatcher
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentActionCardBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import app.callbacks.ClickDispatcher

class ActionCardComponent : BaseComponent() {
    /**
     * Only the root of this inflation is kept; binding is obtained separately.
     */
    override val rootView: View = ComponentActionCardBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    /**
     * The cast throws if the dispatcher returns another type.
     */
    val binding by lazy { ActionDispatcher(this, 3)() as ComponentActionCardBinding }
    val model = ActionCardModel()

    /**
     * Runs after the property initializers above, so rootView already exists here.
     */
    init {
        // A tap on the card goes to ClickDispatcher kind 17.
        rootView.setOnClickListener(ClickDispatcher(this, 17))
    }
}
