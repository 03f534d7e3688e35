package com.syrino.android.ui.compose.components.textfield

import androidx.compose.foundation.text.input.TextFieldState

/** A text field's text, and who is told when it changes. */
class TextFieldModel(
    val textFieldState: TextFieldState = TextFieldState(),
    val onTextChanged: ((String) -> Unit)? = null,
)
