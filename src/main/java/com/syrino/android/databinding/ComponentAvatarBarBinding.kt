/*
 * Wraps the avatar bar root, which bind casts to LinearLayout, throwing ClassCastException on any
 * other view type.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.LinearLayout

/** View binding of layout/component_avatar_bar.xml. */
class ComponentAvatarBarBinding private constructor(val root: LinearLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentAvatarBarBinding(view as LinearLayout)
    }
}
