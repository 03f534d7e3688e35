package com.syrino.android.data.constants

/** Colour scheme of a title header. */
enum class TitleColorStyle {
    DEFAULT,
    DEFAULT_LIGHT
}
