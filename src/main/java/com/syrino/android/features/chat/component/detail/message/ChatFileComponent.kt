/*
 * Holds a chat file message view, inflated from the application context with no parent, and a
 * binding cast from ActionDispatcher(this, 29)() on first read.
 */
package com.syrino.android.features.chat.component.detail.message

import android.view.LayoutInflater
import android.view.View
import app.lambdas3.ActionDispatcher
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentChatFileBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ChatFileComponent : BaseComponent() {
    override val rootView: View = ComponentChatFileBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    val binding by lazy { ActionDispatcher(this, 29)() as ComponentChatFileBinding }
}
