/*
 * Wraps the chat thumbnail root; bind casts the given view to FrameLayout and throws
 * ClassCastException on any other type.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/component_chat_thumbnail.xml. */
class ComponentChatThumbnailBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentChatThumbnailBinding(view as FrameLayout)
    }
}
