/*
 * Wraps a given small poll attachment view as root, untyped and without child lookups.
 */
package com.syrino.android.databinding

import android.view.View

/** View binding of layout/component_poll_link_small_attachment.xml. */
class ComponentPollLinkSmallAttachmentBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentPollLinkSmallAttachmentBinding(view)
    }
}
