package com.syrino.android.data.constants

/** The text styles of the older components. */
enum class LegacyTextStyle {
    HTML_TEXT
}
