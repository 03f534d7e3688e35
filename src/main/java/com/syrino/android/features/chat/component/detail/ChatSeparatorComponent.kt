/*
 * Holds the chat separator view, inflated with no parent, a binding cast from
 * ActionDispatcher(this, 24)() on first read, and a fresh ChatSeparatorModel.
 */
package com.syrino.android.features.chat.component.detail

import android.view.LayoutInflater
import android.view.View
import app.lambdas3.ActionDispatcher
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentChatSeparatorBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ChatSeparatorComponent : BaseComponent() {
    override val rootView: View = ComponentChatSeparatorBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    val binding by lazy { ActionDispatcher(this, 24)() as ComponentChatSeparatorBinding }
    /**
     * The model starts with no shadow, no timestamp and time 0.
     */
    val model = ChatSeparatorModel()
}
