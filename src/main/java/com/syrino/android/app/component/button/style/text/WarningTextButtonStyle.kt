/*
 * Styles a TextView as a text-only button by clearing its background and setting its text colour;
 * the typeface and size are left as they were.
 */
package com.syrino.android.app.component.button.style.text

import android.graphics.Color
import android.widget.TextView
import com.syrino.android.app.component.button.style.ButtonStyle

/** A text-only button in the warning (red) colour. */
class WarningTextButtonStyle : ButtonStyle {
    override fun applyTo(button: TextView) {
        button.setBackgroundColor(Color.TRANSPARENT)
        button.setTextColor(Color.rgb(0xD3, 0x2F, 0x2F))
    }
}
