/*
 * Holds the global live item root view; bind requires a FrameLayout and throws ClassCastException
 * otherwise.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/component_global_live_item.xml. */
class ComponentGlobalLiveItemBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentGlobalLiveItemBinding(view as FrameLayout)
    }
}
