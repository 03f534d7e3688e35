package com.syrino.android.extensions

import android.content.res.ColorStateList
import android.widget.ImageView

/** Paints views in a colour. */
object ColorPainter {
    @JvmStatic
    fun paintColor(view: ImageView, color: Int) {
        view.imageTintList = ColorStateList.valueOf(color)
    }
}
