/*
 * Holds a given small attachment view as root. bind neither inflates nor checks its type.
 */
package com.syrino.android.databinding

import android.view.View

/** View binding of layout/component_plan_link_small_attachment.xml. */
class ComponentPlanLinkSmallAttachmentBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentPlanLinkSmallAttachmentBinding(view)
    }
}
