package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.presenters.utils.SubscriptionHandler
import app.callbacks.SwitchConsumer
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.ui.components.InputFieldModel

/** The onboarding screen asking for the address to send the member's networks to. */
class ExternalNetworkListPromptFragmentModel(strategy: BaseExternalStrategy) : BaseExternalOnboardingComponentFragmentModel(strategy) {
    val emailInput = InputFieldModel()
    var isEmailErrorShown = false

    fun showEmailError() {
        isEmailErrorShown = true
    }

    // A tap on the footer's Next: a valid address goes on.
    fun submit(handler: SubscriptionHandler, footer: ExternalOnboardingFooterModel) = SwitchConsumer(this, handler, 29).accept(footer)
}
