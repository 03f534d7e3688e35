/*
 * Holds a conversation list row view, inflated from the application context with no parent, and a
 * binding built on first read, then cached.
 */
package com.syrino.android.features.chat.component

import android.view.LayoutInflater
import android.view.View
import app.lambdas3.ActionDispatcher
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentChatListItemBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ConversationListItemComponent : BaseComponent() {
    override val rootView: View = ComponentChatListItemBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    /**
     * The dispatched result is cast, so a result of another type makes the first read throw
     * ClassCastException.
     */
    val binding by lazy { ActionDispatcher(this, 21)() as ComponentChatListItemBinding }
}
