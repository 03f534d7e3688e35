/*
 * Casts the given view to FrameLayout as root. A view of another type throws ClassCastException.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/component_reward_status.xml. */
class ComponentRewardStatusBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentRewardStatusBinding(view as FrameLayout)
    }
}
