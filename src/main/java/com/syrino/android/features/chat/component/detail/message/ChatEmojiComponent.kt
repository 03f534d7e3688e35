/*
 * Holds an emoji message view, inflated from the chat text layout binding, and a binding cast from
 * ActionDispatcher(this, 28)() on first read.
 */
package com.syrino.android.features.chat.component.detail.message

import android.view.LayoutInflater
import android.view.View
import app.lambdas3.ActionDispatcher
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentChatTextBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ChatEmojiComponent : BaseComponent() {
    override val rootView: View = ComponentChatTextBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    val binding by lazy { ActionDispatcher(this, 28)() as ComponentChatTextBinding }
}
