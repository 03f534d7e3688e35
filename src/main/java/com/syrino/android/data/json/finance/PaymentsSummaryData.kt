package com.syrino.android.data.json.finance

import com.syrino.android.data.json.ListData

/** The first page of each of the member's purchase lists, for the purchases screen. */
class PaymentsSummaryData(
    val upcomingCharges: ListData<SubscriptionData>,
    val imported: ListData<PurchasedBundleTinyData>,
    val subscriptions: ListData<PurchasedBundleTinyData>,
    val purchases: ListData<PurchasedBundleTinyData>,
    val free: ListData<PurchasedBundleTinyData>,
    val other: ListData<PurchasedBundleTinyData>,
    val tokenGated: ListData<PurchasedBundleTinyData>,
    val pending: ListData<PurchasedBundleTinyData>,
    val pastSubscriptions: ListData<PurchasedBundleTinyData>,
)
