/*
 * Shows the share-location screen as a single button component. Its ButtonModel holds the label
 * and a dispatcher built around this fragment.
 */
package com.syrino.android.features.onboarding.external.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.callbacks.CallbackDispatcher2
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.ui.fragments.MBFragment

/** Asks the member to share their location. */
class ExternalShareLocationFragment(strategy: BaseExternalStrategy) : MBFragment() {
    val viewModel = ExternalShareLocationFragmentModel(strategy)
    /**
     * The button model is public because the screen model's permission check reads fragment.button
     * to update it.
     */
    val button = ButtonModel("Share location", CallbackDispatcher2(this, 28))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ButtonComponent(button).rootView
}
