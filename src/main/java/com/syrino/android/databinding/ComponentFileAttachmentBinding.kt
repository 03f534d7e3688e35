/*
 * Stores the file attachment root view given to bind, with no inflate method, cast or lookups.
 */
package com.syrino.android.databinding

import android.view.View

/** View binding of layout/component_file_attachment.xml. */
class ComponentFileAttachmentBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentFileAttachmentBinding(view)
    }
}
