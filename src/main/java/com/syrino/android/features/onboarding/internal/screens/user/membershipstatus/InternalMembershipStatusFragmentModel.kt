/*
 * Adds the membership status the screen shows to its onboarding base model.
 */
package com.syrino.android.features.onboarding.internal.screens.user.membershipstatus

import com.syrino.android.features.onboarding.internal.models.BaseInternalOnboardingFragmentModel
import com.syrino.android.features.onboarding.internal.models.rest.response.InternalMembershipStatusData

/** The membership status screen's state: the status it shows. */
class InternalMembershipStatusFragmentModel : BaseInternalOnboardingFragmentModel() {
    /**
     * Null until set; a status that is set can still be empty, with planId 0.
     */
    var statusData: InternalMembershipStatusData? = null
}
