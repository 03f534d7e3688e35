package com.syrino.android.data.constants

/** The text styles of the legacy text component. */
enum class LegacyTextStyle { TEXT_STYLE_3_GREY_4_REGULAR, SUBTEXT_GREY_1 }
