/*
 * Holds the theme's text colour and text styles, which are read through MNTheme.typography; font
 * sizes are in sp.
 */
package com.syrino.android.app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class MNTypography {
    /** The default colour of body and title text. */
    val textColor = Color(0xFF1A1A1A)
    /**
     * These styles set no colour, so textColor is kept separate from them.
     */
    val titleMedium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)
    val titleSmall = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
    val heading4 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
}
