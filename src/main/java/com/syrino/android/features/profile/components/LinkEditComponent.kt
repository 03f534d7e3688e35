package com.syrino.android.features.profile.components

import android.widget.EditText
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Edits one personal link: the text typed in, and the link it resolves to. */
class LinkEditComponent(override val rootView: EditText) : BaseComponent() {
    val model = LinkEditModel()
    val inputText get() = rootView.text.toString()
}
