package com.syrino.android.app.theme

import androidx.compose.ui.unit.dp

/** The app's design tokens, read as MNTheme.colors, MNTheme.typography and MNTheme.spaces. */
object MNTheme {
    val colors = MNColors()
    val typography = MNTypography()
    val spaces = Spaces

    object Spaces {
        val spacing300 = 12.dp
    }
}
