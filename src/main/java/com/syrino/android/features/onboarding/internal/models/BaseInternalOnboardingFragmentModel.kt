package com.syrino.android.features.onboarding.internal.models

import app.actions3.CallbackAction
import com.syrino.android.data.json.user.InviteRequestUpdateData
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy

/** The state of an internal onboarding screen: it can begin another onboarding flow. */
open class BaseInternalOnboardingFragmentModel {
    fun beginStrategy(strategy: InternalOnboardingStrategy) = InternalOnboarding.navigator.beginStrategy(strategy)

    // The member's invite request was approved: onboarding goes on through the network's gates.
    open fun onInviteRequestAccepted(data: InviteRequestUpdateData) = CallbackAction(20).run()

    // The request was turned down: the member's membership status shows it.
    open fun onInviteRequestRejected() = beginStrategy(InternalOnboardingStrategy.MEMBERSHIP_STATUS)
}
