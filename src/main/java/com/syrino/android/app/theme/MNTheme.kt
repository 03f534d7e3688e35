package com.syrino.android.app.theme

/** The app's theme values, read as MNTheme.colors and MNTheme.typography. */
object MNTheme {
    val colors = MNColors()
    val typography = MNTypography()
}
