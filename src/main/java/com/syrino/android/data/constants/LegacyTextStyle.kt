package com.syrino.android.data.constants

/** The text styles of the legacy text components. */
enum class LegacyTextStyle { TEXT_STYLE_3_GREY_4_REGULAR, SUBTEXT_GREY_1, HTML_TEXT }
