/*
 * Casts the given view to FrameLayout as root. Any other type throws ClassCastException.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/component_start_new_chat.xml. */
class ComponentStartNewChatBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentStartNewChatBinding(view as FrameLayout)
    }
}
