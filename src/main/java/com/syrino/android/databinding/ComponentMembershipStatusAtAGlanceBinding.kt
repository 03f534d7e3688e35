/*
 * Wraps an existing view as the binding's root without inflating, searching or casting anything.
 */
package com.syrino.android.databinding

import android.view.View

/** View binding of layout/component_membership_status_at_a_glance.xml. */
class ComponentMembershipStatusAtAGlanceBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentMembershipStatusAtAGlanceBinding(view)
    }
}
