/*
 * Keeps the given view as a FrameLayout root. bind throws ClassCastException for other types.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/component_search_result_event.xml. */
class ComponentSearchResultEventBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentSearchResultEventBinding(view as FrameLayout)
    }
}
