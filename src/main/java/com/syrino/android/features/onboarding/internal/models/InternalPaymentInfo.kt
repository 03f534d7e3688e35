package com.syrino.android.features.onboarding.internal.models

import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData

/** The bundle and plan the member is paying for. */
class InternalPaymentInfo {
    var bundle = BundleData()
        private set
    var plan = PlanData()
        private set

    fun setBundlePlanAndInviteToken(bundle: BundleData, plan: PlanData) {
        this.bundle = bundle
        this.plan = plan
    }
}
