package com.syrino.android.features.content.composer.component

import android.content.Context
import android.widget.EditText
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.databinding.ComposerComponentBinding
import com.syrino.android.features.feed.screens.CaseSwitchFunction

import com.syrino.android.presenters.utils.SubscriptionHandler

/** The message composer: a text input showing its model. */
class ComposerComponent(context: Context) {
    val rootView = EditText(context)
    val model = ComposerComponentModel()

    init {
        model.onDirty = MNAction { rootView.hint = model.hint?.get(rootView.context) }
    }

    val binding by lazy { CaseSwitchFunction(this, 23)() as ComposerComponentBinding }

    // The requests the composer starts belong to the composer's own view.
    val subscriptionContext = object : SubscriptionHandler {
        override val viewContext: Context get() = rootView.context
    }
}
