package com.syrino.android.app.theme

import androidx.compose.ui.unit.dp

/** The app's design tokens. */
object MNTheme {
    val spaces = Spaces

    object Spaces {
        val spacing300 = 12.dp
    }
}
