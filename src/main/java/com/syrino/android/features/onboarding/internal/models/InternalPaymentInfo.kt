package com.syrino.android.features.onboarding.internal.models

import com.syrino.android.data.json.finance.PurchasedBundleData

/** The bundle an internal onboarding is paying for. */
class InternalPaymentInfo {
    var bundle = PurchasedBundleData(0, "", emptyList())
}
