package com.syrino.android.features.payments.data

import com.syrino.android.data.json.finance.PurchasedBundleTinyData
import com.syrino.android.data.json.finance.SubscriptionData

/** One row of a settings purchase list. */
class SettingsPurchase(val title: String) {
    constructor(bundle: PurchasedBundleTinyData) : this(bundle.name)

    constructor(subscription: SubscriptionData) : this(subscription.name)
}
