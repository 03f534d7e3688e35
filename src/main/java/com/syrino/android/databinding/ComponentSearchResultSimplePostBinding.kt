/*
 * Wraps the given view as a FrameLayout root. The cast fails with ClassCastException for other
 * view types.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/component_search_result_simple_post.xml. */
class ComponentSearchResultSimplePostBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentSearchResultSimplePostBinding(view as FrameLayout)
    }
}
