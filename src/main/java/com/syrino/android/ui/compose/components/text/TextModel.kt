/*
 * Holds text, colour and a line limit for TextComponent; by default the number of lines has no
 * practical limit.
 */
package com.syrino.android.ui.compose.components.text

import androidx.compose.ui.graphics.Color
import com.syrino.android.app.models.strings.MNString

data class TextModel(
    val text: MNString,
    val color: Color,
    val maxLines: Int = Int.MAX_VALUE,
)
