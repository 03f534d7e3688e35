package com.syrino.android.features.onboarding.external.models.rest.response

import com.syrino.android.data.json.finance.BundleThinData

/** The member's status in a paid network's bundle, as the backend gives it; empty until loaded. */
class ExternalMembershipStatusData(
    val id: Long = 0,
    val bundle: BundleThinData = BundleThinData(),
    val approvalGateRequired: Boolean = false,
    val profileQuestionsGateRequired: Boolean = false,
    val profileQuestionsAnswered: Boolean = false,
    val inviteRequest: InviteRequestData = InviteRequestData(),
) {
    val isEmpty: Boolean
        get() = id == 0L
}
