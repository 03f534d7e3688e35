package com.syrino.android.app.theme

import androidx.compose.ui.graphics.Color

class MNColors {
    /** Text drawn on the dark (primary) fills, such as pills. */
    val textInverted = Color.White
}
