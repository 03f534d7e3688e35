package com.syrino.android.data.json.finance

// One of the member's subscriptions to a bundle.
class SubscriptionData(val name: String, val bundleId: Long = 0, val isPastDue: Boolean = false)
