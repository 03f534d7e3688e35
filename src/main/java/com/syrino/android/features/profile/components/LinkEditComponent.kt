package com.syrino.android.features.profile.components

import android.widget.EditText
import app.binding.DeferredProvider
import com.syrino.android.databinding.ComponentLinkEditBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Edits one personal link: the text typed in, and the link it resolves to. */
class LinkEditComponent(override val rootView: EditText) : BaseComponent() {
    val model = LinkEditModel()
    val inputText get() = rootView.text.toString()
    val binding by lazy { DeferredProvider(this, 19)() as ComponentLinkEditBinding }
}
