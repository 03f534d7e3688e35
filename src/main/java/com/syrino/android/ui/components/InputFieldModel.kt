package com.syrino.android.ui.components

import com.syrino.android.presenters.utils.SubscriptionHandler
import android.content.Context
import com.syrino.android.contexts.ContextResolver
import com.syrino.android.app.models.strings.MNString

/** A text field's state: inputText holds what was typed. */
class InputFieldModel {
    val inputText = InputText()

    class InputText {
        var value = ""

        // Read on behalf of handler, the screen that asks.
        fun get(handler: SubscriptionHandler) = value

        fun get(resolver: ContextResolver) = value

        fun get(context: Context) = value
    }

    var hasError = false
        private set
    var leftMessageText: MNString? = null
        private set
    // The name of the property last changed, for the field to draw.
    var changedProperty: String? = null
        private set

    fun setHasError(error: Boolean) { hasError = error }

    fun setLeftMessageText(text: MNString) { leftMessageText = text }

    fun markPropertyChanged(property: String) { changedProperty = property }
}
