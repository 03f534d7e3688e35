package com.syrino.android.ui.components

import android.content.Context
import android.widget.EditText
import app.actions4.ViewClickAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.components.todo.base.BaseComponent

/** An edit field of the older screens; a tap focuses it and tells clickListener (ViewClickAction 17). */
class LegacyEditComponent(context: Context, val model: LegacyEditModel) : BaseComponent() {
    override val rootView = EditText(context)
    var clickListener: MNConsumer<Boolean>? = null

    init {
        rootView.setOnClickListener { ViewClickAction(this, 17).run() }
    }

    fun requestFocus() = rootView.requestFocus()

    // fromKeyboard says whether the click came from the keyboard rather than a tap.
    fun invokeClickListener(fromKeyboard: Boolean) = MNCallback.safeInvoke(clickListener, fromKeyboard)
}
