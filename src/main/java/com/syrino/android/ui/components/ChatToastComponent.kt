/*
 * Inflates its chat toast layout unattached at construction for its root view; binding calls the
 * provider on first access, caches the result and throws if it is another type.
 */
package com.syrino.android.ui.components

import android.view.LayoutInflater
import android.view.View
import app.ui.lambdas3.ComponentBindingProvider
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentChatToastBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ChatToastComponent : BaseComponent() {
    override val rootView: View = ComponentChatToastBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    val binding by lazy { ComponentBindingProvider(this, 3)() as ComponentChatToastBinding }
}
