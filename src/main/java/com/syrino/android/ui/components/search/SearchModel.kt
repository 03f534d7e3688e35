package com.syrino.android.ui.components.search

import androidx.compose.foundation.text.input.TextFieldState
import app.binding.DeferredProvider

/** A search field's state; clear() empties it. */
class SearchModel {
    val textFieldState = TextFieldState()

    fun clear() = DeferredProvider(this, 23)()
}
