/*
 * Stores the image attachment root view given to bind, with no inflate method or lookups.
 */
package com.syrino.android.databinding

import android.view.View

/** View binding of layout/component_image_attachment.xml. */
class ComponentImageAttachmentBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentImageAttachmentBinding(view)
    }
}
