/*
 * Stores the small internal link attachment root view as given to bind, without casts or lookups.
 */
package com.syrino.android.databinding

import android.view.View

/** View binding of layout/component_internal_link_small_attachment.xml. */
class ComponentInternalLinkSmallAttachmentBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentInternalLinkSmallAttachmentBinding(view)
    }
}
