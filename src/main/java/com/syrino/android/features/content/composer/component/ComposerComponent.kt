package com.syrino.android.features.content.composer.component

import android.content.Context
import android.widget.EditText
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.databinding.ComposerComponentBinding
import com.syrino.android.features.feed.screens.CaseSwitchFunction

/** The message composer: a text input showing its model. */
class ComposerComponent(context: Context) {
    val rootView = EditText(context)
    val model = ComposerComponentModel()

    init {
        model.onDirty = MNAction { rootView.hint = model.hint?.get(rootView.context) }
    }

    val binding by lazy { CaseSwitchFunction(this, 23)() as ComposerComponentBinding }
}
