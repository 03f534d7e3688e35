/*
 * Wraps the chat link layout root, which bind casts to FrameLayout, throwing ClassCastException
 * for other view types.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/component_chat_link.xml. */
class ComponentChatLinkBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentChatLinkBinding(view as FrameLayout)
    }
}
