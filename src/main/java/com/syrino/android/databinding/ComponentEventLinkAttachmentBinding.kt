/*
 * Stores the event link attachment root passed to bind; there is no inflate method or child
 * lookup.
 */
package com.syrino.android.databinding

import android.view.View

/** View binding of layout/component_event_link_attachment.xml. */
class ComponentEventLinkAttachmentBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentEventLinkAttachmentBinding(view)
    }
}
