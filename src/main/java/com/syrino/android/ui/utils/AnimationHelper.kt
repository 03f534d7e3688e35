package com.syrino.android.ui.utils

import android.view.View

/** Small view effects. */
object AnimationHelper {
    // A sunk view lies flat on the screen; otherwise it stands out with its shadow.
    @JvmStatic
    fun applySunkEdge(view: View, sunk: Boolean) {
        view.elevation = if (sunk) 0f else 8f
    }
}
