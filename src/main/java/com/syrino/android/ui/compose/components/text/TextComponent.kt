package com.syrino.android.ui.compose.components.text

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle

/** The model's text in its colour and the given style. */
@Composable
fun TextComponent(model: TextModel, style: TextStyle) {
    BasicText(model.text.get(LocalContext.current), style = style.copy(color = model.color), maxLines = model.maxLines)
}
