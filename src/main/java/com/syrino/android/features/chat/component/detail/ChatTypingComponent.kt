/*
 * Holds the typing indicator view, inflated from the application context with no parent, and a
 * binding cast from ActionDispatcher(this, 25)() on first read.
 */
package com.syrino.android.features.chat.component.detail

import android.view.LayoutInflater
import android.view.View
import app.lambdas3.ActionDispatcher
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentChatTypingBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ChatTypingComponent : BaseComponent() {
    override val rootView: View = ComponentChatTypingBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    val binding by lazy { ActionDispatcher(this, 25)() as ComponentChatTypingBinding }
}
