package com.syrino.android.ui.views

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/** A small pill with a label and an icon on its right. */
class BadgeView(context: Context) : AppCompatTextView(context) {
    var rightIcon = 0
        set(value) {
            field = value
            setCompoundDrawablesWithIntrinsicBounds(0, 0, value, 0)
        }
}
