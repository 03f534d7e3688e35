package com.syrino.android.features.onboarding.external.models

import com.syrino.android.data.json.user.InviteRequestUpdateData
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** An onboarding screen's model that waits on an invite request: approval goes on, rejection goes back. */
open class BaseExternalOnboardingComponentFragmentModel(val strategy: BaseExternalStrategy) {
    fun onInviteRequestAccepted(data: InviteRequestUpdateData) = strategy.goForward()

    fun onInviteRequestRejected() = strategy.goBack()
}
