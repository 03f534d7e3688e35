package com.syrino.android.features.payments.screens

import app.dispatch2.ActionConsumer
import app.dispatch4.SwitchedLambda
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.ui.fragments.MBFragment

/** Tells the member that their subscription to a space has expired. */
class ExpiredSubscriptionPopup : MBFragment() {
    val space by lazy { SwitchedLambda(this, 29)() as FlexSpace }

    // Hears the payment screen's result: once paid, the space opens.
    val onPaymentResult = ActionConsumer(this, 29)
}
