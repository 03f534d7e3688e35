/*
 * Holds the small event link attachment root view exactly as given to bind, without casts or
 * lookups.
 */
package com.syrino.android.databinding

import android.view.View

/** View binding of layout/component_event_link_small_attachment.xml. */
class ComponentEventLinkSmallAttachmentBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentEventLinkSmallAttachmentBinding(view)
    }
}
