/*
 * Shows one button, labelled with the plan selection string, whose click runs an ActionDispatcher
 * built for this fragment.
 */
package com.syrino.android.features.web3.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import app.actions2.ActionDispatcher
import app.lambda.adapters.DispatchingConsumer
import com.syrino.android.R
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.ui.fragments.MBFragment

/** The onboarding screen confirming the member's wallet. */
class ExternalWalletConfirmationFragment(strategy: BaseExternalStrategy) : MBFragment() {
    /**
     * Built as an ExternalWalletConfirmationModel but declared as its base type, so confirm and
     * beginAccess need a cast to be reached from here.
     */
    val viewModel: BaseExternalOnboardingComponentFragmentModel = ExternalWalletConfirmationModel(strategy)
    val onSubmit = DispatchingConsumer(this, 14)

    // Choose a plan begins the plan modification flow.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        Button(inflater.context).apply { setText(R.string.onboarding_plan_selection); setOnClickListener { ActionDispatcher(this@ExternalWalletConfirmationFragment, 8).run() } }
}
