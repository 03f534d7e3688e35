package com.syrino.android.features.profile.screens

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.views.ButtonView

/** Reports a job's outcome to its button; kind 1 enables the button once the job succeeded. */
internal class ButtonClickCallback(private val button: ButtonView, private val kind: Int) : MNConsumer<Boolean> {
    override fun acceptThrows(value: Boolean) {
        when (kind) {
            1 -> button.isEnabled = value
        }
    }
}
