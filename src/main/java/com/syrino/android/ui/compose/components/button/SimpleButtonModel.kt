/*
 * Immutable inputs of a simple button: label, disabled flag, click action.
 */
package com.syrino.android.ui.compose.components.button

class SimpleButtonModel(
    val text: String,
    val isDisabled: Boolean,
    val onClick: () -> Unit,
)
