/*
 * Wraps an existing internal onboarding footer view and resolves its actionButtonLayout frame and
 * actionButton by id in bind; there is no inflate method.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.syrino.android.R

/** View binding of layout/component_internal_onboarding_footer.xml. */
class ComponentInternalOnboardingFooterBinding private constructor(val root: View, val actionButtonLayout: FrameLayout, val actionButton: Button) {
    companion object {
        /**
         * Both lookups run before the constructor, so the wrapper receives already-resolved views.
         */
        @JvmStatic
        fun bind(root: View) = ComponentInternalOnboardingFooterBinding(root, root.findViewById(R.id.actionButtonLayout), root.findViewById(R.id.actionButton))
    }
}
