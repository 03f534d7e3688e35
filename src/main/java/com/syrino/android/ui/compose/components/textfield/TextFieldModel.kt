package com.syrino.android.ui.compose.components.textfield

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.text.input.TextFieldValue

/** A text field's text, and who is told when it changes. */
class TextFieldModel(
    val textFieldState: TextFieldState = TextFieldState(),
    val onTextChanged: ((String) -> Unit)? = null,
) {
    // The field's current text as a state.
    val inputText = derivedStateOf { TextFieldValue(textFieldState.text.toString()) }
}
