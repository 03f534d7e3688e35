/*
 * Holds one colour int; the companion keeps fixed palette instances created once and parses other
 * colours from text.
 */
package com.syrino.android.app.models.colors

import android.graphics.Color

/** A colour of the app's palette. */
class MNColor(val color: Int) {
    companion object {
        /**
         * Color.rgb gives full alpha, so every palette entry is opaque.
         */
        @JvmField val grey_1 = MNColor(Color.rgb(0xB0, 0xB0, 0xB0))
        @JvmField val color_5 = MNColor(Color.rgb(0xE0, 0xE0, 0xE0))
        @JvmField val iconSuccessColor = MNColor(Color.rgb(0x2E, 0x7D, 0x32))
        @JvmField val textPrimaryColor = MNColor(Color.rgb(0x21, 0x21, 0x21))
        @JvmField val grey_3 = MNColor(Color.rgb(0x42, 0x42, 0x42))
        @JvmField val textSecondaryColor = MNColor(Color.rgb(0x61, 0x61, 0x61))
        @JvmField val white = MNColor(Color.WHITE)
        @JvmField val surfaceColor = MNColor(Color.rgb(0xF5, 0xF5, 0xF5))

        // A colour written as "#RRGGBB" or "#AARRGGBB".
        @JvmStatic
        fun fromString(color: String) = MNColor(Color.parseColor(color))
    }
}
