package com.syrino.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.R

class ComponentExternalOnboardingFooterBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComponentExternalOnboardingFooterBinding {
            val root = inflater.inflate(R.layout.component_external_onboarding_footer, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = ComponentExternalOnboardingFooterBinding(root)
    }
}
