/*
 * Casts the view to FrameLayout as root. Other types throw ClassCastException.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/component_tab_layout.xml. */
class ComponentTabLayoutBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentTabLayoutBinding(view as FrameLayout)
    }
}
