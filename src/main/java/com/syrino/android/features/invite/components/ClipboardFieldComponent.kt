package com.syrino.android.features.invite.components

import android.content.Context
import android.view.View
import app.deferred.DispatchedAction
import com.syrino.android.R
import app.callbacks.ClickDispatcher

/** Its view is layout/component_clipboard_field.xml; [binding] binds that view. */
class ClipboardFieldComponent(context: Context) {
    val rootView: View = View.inflate(context, R.layout.component_clipboard_field, null)
    val binding by lazy(DispatchedAction(this, 7))
    lateinit var model: ClipboardFieldModel

    init {
        // A tap on the field goes to ClickDispatcher kind 24.
        rootView.setOnClickListener(ClickDispatcher(this, 24))
    }
}
