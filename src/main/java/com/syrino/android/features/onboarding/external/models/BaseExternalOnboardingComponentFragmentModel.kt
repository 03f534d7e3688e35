package com.syrino.android.features.onboarding.external.models

import com.syrino.android.data.json.user.InviteRequestUpdateData
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderModel

/**
 * The state of an onboarding screen in its strategy's flow: it can begin another onboarding flow, and one
 * that waits on an invite request goes on when it is approved and back when it is rejected.
 */
open class BaseExternalOnboardingComponentFragmentModel(val strategy: BaseExternalStrategy) {
    fun beginStrategy(strategy: ExternalOnboardingStrategy) = ExternalOnboarding.navigator.beginStrategy(strategy)

    fun onInviteRequestAccepted(data: InviteRequestUpdateData) = strategy.goForward()

    fun onInviteRequestRejected() = strategy.goBack()

    // The screen's header and footer, once its screen has built them.
    var headerModel: ExternalOnboardingHeaderModel? = null
    var footerModel: ExternalOnboardingFooterModel? = null
}
