package com.syrino.android.ui.utils

import android.view.View
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.visible

object ViewHelper {
    // Takes the views out of the layout (gone).
    @JvmStatic
    fun removeViews(vararg views: View) = views.forEach { it.gone() }

    @JvmStatic
    fun showViews(vararg views: View) = views.forEach { it.visible() }
}
