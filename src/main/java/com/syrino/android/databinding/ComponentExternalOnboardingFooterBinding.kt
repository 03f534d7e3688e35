/*
 * Inflates the external onboarding footer and resolves its action_button_layout frame and
 * action_button views from the root when bind constructs the wrapper.
 */
package com.syrino.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import com.syrino.android.R

class ComponentExternalOnboardingFooterBinding private constructor(val root: View) {
    /**
     * Both fields are looked up in property initializers, so they are resolved once per wrapper
     * and reflect the view tree at bind time.
     */
    val actionButtonLayout: FrameLayout = root.findViewById(R.id.action_button_layout)
    val actionButton: Button = root.findViewById(R.id.action_button)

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
