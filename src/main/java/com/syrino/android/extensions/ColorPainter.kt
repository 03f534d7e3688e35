/*
 * Two static helpers: one tints an ImageView with a packed colour int, the other sets a view's
 * background from an MNColor.
 */
package com.syrino.android.extensions

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import com.syrino.android.app.models.colors.MNColor

/** Paints views in a colour. */
object ColorPainter {
    @JvmStatic
    fun paintColor(view: ImageView, color: Int) {
        // valueOf gives the same colour for every state.
        view.imageTintList = ColorStateList.valueOf(color)
    }

    @JvmStatic
    fun paintBackground(view: View, color: MNColor) {
        view.setBackgroundColor(color.color)
    }
}
