/*
 * bind casts the view to FrameLayout and throws ClassCastException for any other type.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/component_view_pager.xml. */
class ComponentViewPagerBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentViewPagerBinding(view as FrameLayout)
    }
}
