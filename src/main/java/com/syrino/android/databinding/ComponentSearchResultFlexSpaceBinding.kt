/*
 * Wraps a view as a FrameLayout root. A view that is not a FrameLayout makes bind throw
 * ClassCastException.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/component_search_result_flex_space.xml. */
class ComponentSearchResultFlexSpaceBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentSearchResultFlexSpaceBinding(view as FrameLayout)
    }
}
