/*
 * Holds the summary layout's root, which bind casts to FrameLayout; a view of any other type makes
 * the cast throw ClassCastException.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/component_ambassador_summary.xml. */
class ComponentAmbassadorSummaryBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentAmbassadorSummaryBinding(view as FrameLayout)
    }
}
