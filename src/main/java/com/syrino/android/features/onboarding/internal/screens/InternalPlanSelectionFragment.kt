package com.syrino.android.features.onboarding.internal.screens

import app.dispatch3.ActionDispatcher
import com.syrino.android.ui.fragments.MBFragment

/** Where a member picks a plan; while its body intercepts touches, the plan list does not take them. */
class InternalPlanSelectionFragment : MBFragment() {
    // Runs when the plan list is let go of: the body takes the touches again.
    val onListReleased = ActionDispatcher(this, 11)
    var isBodyTouchIntercept = false
        private set

    fun toggleBodyTouchIntercept(intercept: Boolean) {
        isBodyTouchIntercept = intercept
    }
}
