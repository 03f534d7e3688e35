package com.syrino.android.features.onboarding.internal.models.rest.response

import com.syrino.android.data.json.finance.BundleThinData

/** The member's onboarding status for a plan as the backend gives it; no plan means no session yet. */
class InternalMembershipStatusData(
    val planId: Long = 0,
    val bundle: BundleThinData = BundleThinData(),
    val profileQuestionsGateRequired: Boolean = false,
    val approvalGateRequired: Boolean = false,
    val profileQuestionsAnswered: Boolean = false,
    val inviteRequest: InviteRequest = InviteRequest(),
) {
    val isEmpty get() = planId == 0L

    // The member's request to join: "pending", "approved" or "rejected".
    class InviteRequest(val status: String = "")
}
