package com.syrino.android.features.onboarding.external.screens.user.questions

import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** The alert that joining waits for approval only; proceeding goes on with the flow. */
class ExternalAlertPendingApprovalOnlyFragmentModel(strategy: BaseExternalStrategy) : BaseExternalOnboardingComponentFragmentModel(strategy) {
    companion object {
        @JvmStatic
        fun proceed(model: ExternalAlertPendingApprovalOnlyFragmentModel) = model.strategy.goForward()
    }
}
