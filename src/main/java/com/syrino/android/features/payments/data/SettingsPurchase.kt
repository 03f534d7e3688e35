/*
 * Builds one settings row, either from a purchased bundle (which keeps its id) or from a
 * subscription.
 */
package com.syrino.android.features.payments.data

import com.syrino.android.data.json.finance.PurchasedBundleTinyData
import com.syrino.android.data.json.finance.SubscriptionData

/** One row of a settings purchase list. */
class SettingsPurchase(val title: String, val bundleId: Long = 0) {
    constructor(bundle: PurchasedBundleTinyData) : this(bundle.name, bundle.id)

    /**
     * A subscription gives only its name, so bundleId stays at 0.
     */
    constructor(subscription: SubscriptionData) : this(subscription.name)
}
