package com.syrino.android.app.component.edit

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.InputFieldModel

/** An edit field's state: enabled, whether its events are held back, and who hears its clicks. */
class EditModel(var onClick: MNAction? = null) {
    var isEnabled = true
    var eventsSuspended = false

    fun areEventsSuspended() = eventsSuspended

    fun signalClick() {
        onClick?.run()
    }

    // What the field stands for, such as the question it answers.
    var dataTag: Any? = null
    val inputText = InputFieldModel.InputText()
}
