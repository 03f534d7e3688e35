package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.ui.fragments.MBFragment

/** Asks the member to share their location. */
class ExternalShareLocationFragment(strategy: BaseExternalStrategy) : MBFragment() {
    val viewModel = ExternalShareLocationFragmentModel(strategy)
}
