package com.syrino.android.ui.views

import android.content.Context
import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView

/** A round count badge; style 0 is the quiet grey one, 1 the red one, and size 0 to 3 grows it. */
class IndicatorView(context: Context) : AppCompatTextView(context) {
    fun setCount(count: Int) {
        text = count.toString()
    }

    fun setStyle(style: Int) {
        setBackgroundColor(if (style == 0) Color.LTGRAY else Color.RED)
        setTextColor(if (style == 0) Color.BLACK else Color.WHITE)
    }

    fun setSize(size: Int) {
        textSize = 10f + 2 * size
    }
}
