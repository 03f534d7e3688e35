/*
 * Holds the clipboard field root, which bind casts to FrameLayout; another view type throws
 * ClassCastException.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/component_clipboard_field.xml. */
class ComponentClipboardFieldBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentClipboardFieldBinding(view as FrameLayout)
    }
}
