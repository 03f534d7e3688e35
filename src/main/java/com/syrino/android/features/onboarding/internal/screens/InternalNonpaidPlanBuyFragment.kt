package com.syrino.android.features.onboarding.internal.screens

import com.syrino.android.app.component.fancyspinner.FancySpinnerComponent
import com.syrino.android.app.component.fancyspinner.FancySpinnerModel
import com.syrino.android.ui.fragments.MBFragment

/** Takes a free plan, with a spinner turning while it is taken. */
class InternalNonpaidPlanBuyFragment : MBFragment() {
    val spinnerComponent = FancySpinnerComponent(FancySpinnerModel())
}
