package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.ui.fragments.MBFragment

/** Tells a signed-out member to sign back in. */
class ExternalSignBackInFragment : MBFragment() {
    val viewModel = ExternalSignBackInFragmentModel()
}
