package com.syrino.android.ui.utils

import android.view.View
import com.syrino.android.extensions.gone

object ViewHelper {
    // Takes the views out of the layout (gone).
    @JvmStatic
    fun removeViews(vararg views: View) = views.forEach { it.gone() }
}
