/*
 * Wraps an already inflated view as the binding's root; bind performs no lookup, cast or
 * inflation.
 */
package com.syrino.android.databinding

import android.view.View

/** View binding of layout/component_internal_onboarding_header.xml. */
class ComponentInternalOnboardingHeaderBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentInternalOnboardingHeaderBinding(view)
    }
}
