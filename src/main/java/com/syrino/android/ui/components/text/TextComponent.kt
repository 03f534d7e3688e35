package com.syrino.android.ui.components.text

import android.widget.TextView
import app.callbacks.DispatchCallback
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A text view built from its model. */
class TextComponent(val model: TextModel) : BaseComponent() {
    override val rootView = TextView(MBApplication.instance).apply {
        if (model.styleResourceId != 0) setTextAppearance(model.styleResourceId)
        text = model.text?.get(context)
        model.color?.let { setTextColor(it.color) }
        model.horizontalAnchor?.let { gravity = it.gravity }
    }
    val binding by lazy(DispatchCallback(this, 14))
}
