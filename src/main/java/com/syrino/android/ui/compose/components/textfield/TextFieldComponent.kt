/*
 * Draws a bordered BasicTextField over the model's TextFieldState and runs a change observer for
 * as long as that model stays the same.
 */
package com.syrino.android.ui.compose.components.textfield

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.textfield.TextFieldChangeObserver
import com.syrino.android.features.profile.screens.ProfileScreenActions

/** A bordered text field on the model's state; in its error state the border is red. */
@Composable
fun TextFieldComponent(
    model: TextFieldModel = remember { TextFieldModel() },
    isError: Boolean,
    modifier: Modifier,
) {
    // Keyed on model, so a new model cancels the old observer coroutine and starts one for the new
    // model; the remembered default keeps one model across recompositions.
    LaunchedEffect(model) { TextFieldChangeObserver(model).observe() }
    // Border comes before padding, so the 8dp padding sits inside the 1dp border.
    BasicTextField(
        model.textFieldState,
        modifier
            .semantics { ProfileScreenActions(16)(this); if (isError) error("Invalid input") }
            .border(1.dp, if (isError) Color.Red else Color.Gray)
            .padding(8.dp),
    )
}
