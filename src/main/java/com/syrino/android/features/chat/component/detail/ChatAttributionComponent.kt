/*
 * Holds the chat attribution view, a binding cast from ActionDispatcher(this, 23)() on first read,
 * and its own empty ChatAttributionModel.
 */
package com.syrino.android.features.chat.component.detail

import android.view.LayoutInflater
import android.view.View
import app.lambdas3.ActionDispatcher
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentChatAttributionBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import app.callbacks.ClickDispatcher

class ChatAttributionComponent : BaseComponent() {
    override val rootView: View = ComponentChatAttributionBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    val binding by lazy { ActionDispatcher(this, 23)() as ComponentChatAttributionBinding }
    /**
     * Each component gets a new model. Fill it through its setters before it is read.
     */
    val model = ChatAttributionModel()

    /**
     * The listener is set at construction, so taps dispatch even before binding is first read.
     */
    init {
        // A tap on the author goes to ClickDispatcher kind 21.
        rootView.setOnClickListener(ClickDispatcher(this, 21))
    }
}
