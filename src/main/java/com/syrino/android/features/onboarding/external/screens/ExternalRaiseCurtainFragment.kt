package com.syrino.android.features.onboarding.external.screens

import android.os.Bundle
import app.callbacks.CallbackDispatcher2
import com.syrino.android.app.component.fancyspinner.FancySpinnerComponent
import com.syrino.android.app.component.fancyspinner.FancySpinnerModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.ui.fragments.MBFragment

/** Raises the curtain: its spinner turns to done, then the flow goes on. */
class ExternalRaiseCurtainFragment(strategy: BaseExternalStrategy) : MBFragment() {
    val viewModel = ExternalRaiseCurtainFragmentModel(strategy)
    val spinnerComponent = FancySpinnerComponent(FancySpinnerModel())

    // Once the screen is made, the curtain rises.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CallbackDispatcher2(this, 27).accept(viewModel)
    }
}
