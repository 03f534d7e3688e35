/*
 * Shows an icon whose size is given in dp and turned into square pixel layout params.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView

/** An icon. */
class IconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    // Makes the icon size dp square.
    fun setIconSize(size: Int) {
        // Converts dp to pixels, for example 24 dp at density 2.0 gives 48 px, with fractions
        // dropped.
        val px = (size * resources.displayMetrics.density).toInt()
        layoutParams = ViewGroup.LayoutParams(px, px)
    }
}
