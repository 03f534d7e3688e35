/*
 * Wraps a view as a FrameLayout root. bind throws ClassCastException for a view of any other type.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/component_live_broadcast_loading.xml. */
class ComponentLiveBroadcastLoadingBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentLiveBroadcastLoadingBinding(view as FrameLayout)
    }
}
