package com.syrino.android.features.payments

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.finance.SubscriptionData

object PaymentUtils {
    // The settings row title of a subscription.
    fun getSubscriptionSettingsTitle(subscription: SubscriptionData) = MNString.fromString(subscription.name)
}
