package com.syrino.android.features.onboarding.internal.screens

import app.dispatch3.ActionDispatcher
import com.syrino.android.app.component.fancyspinner.FancySpinnerComponent
import com.syrino.android.app.component.fancyspinner.FancySpinnerModel
import com.syrino.android.ui.fragments.MBFragment

/** Takes a free plan, with a spinner turning while it is taken. */
class InternalNonpaidPlanBuyFragment : MBFragment() {
    val spinnerComponent = FancySpinnerComponent(FancySpinnerModel())

    // Runs once the plan is taken: the spinner moves to its done state.
    val onPlanTaken = ActionDispatcher(this, 9)
}
