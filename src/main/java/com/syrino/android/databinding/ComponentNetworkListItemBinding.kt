/*
 * Casts the given view to FrameLayout and keeps it as root. Any other type throws
 * ClassCastException.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/component_network_list_item.xml. */
class ComponentNetworkListItemBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentNetworkListItemBinding(view as FrameLayout)
    }
}
