/*
 * Casts a given view to FrameLayout as root. Other types throw ClassCastException.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/component_signed_in_as.xml. */
class ComponentSignedInAsBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentSignedInAsBinding(view as FrameLayout)
    }
}
