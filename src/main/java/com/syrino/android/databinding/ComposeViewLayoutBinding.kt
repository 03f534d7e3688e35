/*
 * bind casts the given view to ComposeView, throwing ClassCastException for any other view; there
 * is no inflate.
 */
package com.syrino.android.databinding

import android.view.View
import androidx.compose.ui.platform.ComposeView

/** View binding of layout/compose_view_layout.xml. */
class ComposeViewLayoutBinding private constructor(val root: ComposeView) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComposeViewLayoutBinding(view as ComposeView)
    }
}
