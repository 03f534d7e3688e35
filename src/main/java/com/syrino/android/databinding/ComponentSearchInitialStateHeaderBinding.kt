/*
 * Casts a given view to FrameLayout and keeps it as root. Any other view type throws
 * ClassCastException.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/component_search_initial_state_header.xml. */
class ComponentSearchInitialStateHeaderBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentSearchInitialStateHeaderBinding(view as FrameLayout)
    }
}
