/*
 * A plain ProgressBar with a Color enum that pairs each named colour with an opaque ARGB int.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.widget.ProgressBar

/** The app's turning spinner. */
class SpinnerView(context: Context) : ProgressBar(context) {
    enum class Color(val argb: Int) {
        DARK(0xFF333333.toInt())
    }
}
