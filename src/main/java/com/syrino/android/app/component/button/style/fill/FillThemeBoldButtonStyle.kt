package com.syrino.android.app.component.button.style.fill

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import com.syrino.android.app.component.button.style.ButtonStyle

/** A button filled with the theme colour, in bold white text. */
class FillThemeBoldButtonStyle : ButtonStyle {
    override fun applyTo(button: TextView) {
        button.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32))
        button.setTextColor(Color.WHITE)
        button.setTypeface(button.typeface, Typeface.BOLD)
    }
}
