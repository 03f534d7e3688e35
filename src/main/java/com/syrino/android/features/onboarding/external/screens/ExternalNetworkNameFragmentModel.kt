package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.InputFieldModel

/** The screen that names a new network: the name typed, read on behalf of its screen [handler]. */
class ExternalNetworkNameFragmentModel(strategy: BaseExternalStrategy, val handler: SubscriptionHandler) :
    BaseExternalOnboardingComponentFragmentModel(strategy) {
    val networkNameEditModel = InputFieldModel()

    fun goForward() = strategy.goForward()
}
