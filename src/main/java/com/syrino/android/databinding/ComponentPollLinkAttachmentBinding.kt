/*
 * Keeps an existing attachment view as the binding's root. bind does no search or cast.
 */
package com.syrino.android.databinding

import android.view.View

/** View binding of layout/component_poll_link_attachment.xml. */
class ComponentPollLinkAttachmentBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentPollLinkAttachmentBinding(view)
    }
}
