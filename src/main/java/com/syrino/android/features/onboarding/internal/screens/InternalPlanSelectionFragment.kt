package com.syrino.android.features.onboarding.internal.screens

import com.syrino.android.ui.fragments.MBFragment

/** Where a member picks a plan; while its body intercepts touches, the plan list does not take them. */
class InternalPlanSelectionFragment : MBFragment() {
    var isBodyTouchIntercept = false
        private set

    fun toggleBodyTouchIntercept(intercept: Boolean) {
        isBodyTouchIntercept = intercept
    }
}
