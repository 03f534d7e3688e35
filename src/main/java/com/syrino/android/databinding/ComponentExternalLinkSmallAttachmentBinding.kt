/*
 * Stores the small external link attachment root view as passed to bind, without casting or
 * lookups.
 */
package com.syrino.android.databinding

import android.view.View

/** View binding of layout/component_external_link_small_attachment.xml. */
class ComponentExternalLinkSmallAttachmentBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentExternalLinkSmallAttachmentBinding(view)
    }
}
