/*
 * Binds an already inflated status step view as its root. No child views are looked up.
 */
package com.syrino.android.databinding

import android.view.View

/** View binding of layout/component_membership_status_step.xml. */
class ComponentMembershipStatusStepBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentMembershipStatusStepBinding(view)
    }
}
