package com.syrino.android.features.onboarding.external.models.rest.response

import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.features.onboarding.models.rest.response.RequestAccessStatusData

/** The member's status in a paid network: the bundle chosen, its gates and the request to join. */
class ExternalMembershipStatusData(
    val id: Long = 0,
    val bundle: BundleThinData = BundleThinData(),
    val approvalGateRequired: Boolean = false,
    val profileQuestionsGateRequired: Boolean = false,
    val profileQuestionsAnswered: Boolean = false,
    val inviteRequest: RequestAccessStatusData = RequestAccessStatusData(),
) {
    val isEmpty get() = id == 0L
}
