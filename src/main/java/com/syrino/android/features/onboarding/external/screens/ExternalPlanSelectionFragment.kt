package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.ui.fragments.MBFragment

/** Plan selection; while the body intercepts touches, its plans take no taps. */
class ExternalPlanSelectionFragment : MBFragment() {
    var isBodyTouchIntercepted = false
        private set

    fun toggleBodyTouchIntercept(intercept: Boolean) {
        isBodyTouchIntercepted = intercept
    }
}
