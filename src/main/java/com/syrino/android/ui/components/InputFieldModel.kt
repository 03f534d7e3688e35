package com.syrino.android.ui.components

import com.syrino.android.presenters.utils.SubscriptionHandler

/** A text field's state: inputText holds what was typed. */
class InputFieldModel {
    val inputText = InputText()

    class InputText {
        var value = ""

        // Read on behalf of handler, the screen that asks.
        fun get(handler: SubscriptionHandler) = value
    }
}
