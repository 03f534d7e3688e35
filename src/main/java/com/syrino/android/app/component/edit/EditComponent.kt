package com.syrino.android.app.component.edit

import android.widget.EditText

/** An edit field shown through [editText], with its state in [model]. */
class EditComponent(val editText: EditText, val model: EditModel) {
    fun onFocusRequested() {
        editText.requestFocus()
    }
}
