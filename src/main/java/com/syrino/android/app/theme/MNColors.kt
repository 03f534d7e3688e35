package com.syrino.android.app.theme

import androidx.compose.ui.graphics.Color

class MNColors {
    /** Text drawn on the dark (primary) fills, such as pills. */
    val textInverted = Color.White
    /** Icons and text on the drawer's header, which has the network's dark theme colour. */
    val iconOnHeaderTheme = Color.White
}
