/*
 * Wraps the external onboarding header root, which bind casts to LinearLayout and which throws
 * ClassCastException if it is any other type.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.LinearLayout

/** View binding of layout/component_external_onboarding_header.xml. */
class ComponentExternalOnboardingHeaderBinding private constructor(val root: LinearLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentExternalOnboardingHeaderBinding(view as LinearLayout)
    }
}
