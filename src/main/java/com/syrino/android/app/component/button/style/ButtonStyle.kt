package com.syrino.android.app.component.button.style

import android.widget.TextView

/** How a button looks: its fill and its text. */
interface ButtonStyle {
    fun applyTo(button: TextView)
}
