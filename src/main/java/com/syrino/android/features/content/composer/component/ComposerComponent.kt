package com.syrino.android.features.content.composer.component

import android.content.Context
import android.widget.EditText
import com.syrino.android.app.callbacks.MNAction

/** The message composer: a text input showing its model. */
class ComposerComponent(context: Context) {
    val rootView = EditText(context)
    val model = ComposerComponentModel()

    init {
        model.onDirty = MNAction { rootView.hint = model.hint?.get(rootView.context) }
    }
}
