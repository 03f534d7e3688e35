/*
 * Wraps an existing attachment view as the binding's root, with no lookup or cast.
 */
package com.syrino.android.databinding

import android.view.View

/** View binding of layout/component_plan_link_attachment.xml. */
class ComponentPlanLinkAttachmentBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentPlanLinkAttachmentBinding(view)
    }
}
