/*
 * Wraps an existing EditText. Each text change is copied into model.inputText.value as a string,
 * and a click runs DispatchAction(this, 26). rootView is the EditText itself.
 */
package com.syrino.android.app.component.edit

import android.view.View
import android.widget.EditText
import app.actions.DispatchAction
import app.lambdas3.ActionDispatcher
import com.syrino.android.databinding.ComponentEditBinding
import androidx.core.widget.doAfterTextChanged

/** An edit field shown through [editText], with its state in [model]. */
class EditComponent(val editText: EditText, val model: EditModel) {
    val rootView: View get() = editText
    /**
     * Made on the first read and cast to ComponentEditBinding; a result of another type throws on
     * that read.
     */
    val binding by lazy { ActionDispatcher(this, 5)() as ComponentEditBinding }

    fun onFocusRequested() {
        editText.requestFocus()
    }

    init {
        // A null Editable becomes the string "null" here.
        editText.doAfterTextChanged { model.inputText.value = it.toString() }
        editText.setOnClickListener { DispatchAction(this, 26).run() }
    }
}
