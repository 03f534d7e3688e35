/*
 * Wraps the external link attachment root given to bind, with no inflate method and no child
 * lookups.
 */
package com.syrino.android.databinding

import android.view.View

/** View binding of layout/component_external_link_attachment.xml. */
class ComponentExternalLinkAttachmentBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentExternalLinkAttachmentBinding(view)
    }
}
