package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** The state of the screen that asks for the member's location, in [strategy]'s flow. */
class ExternalShareLocationFragmentModel(private val strategy: BaseExternalStrategy) {
    fun goForward() = strategy.goForward()
}
