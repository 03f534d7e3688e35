package com.syrino.android.features.payments

import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.callbacks.MNAction
import com.syrino.stubs.billing.StoreBilling

/** The app's side of the store's billing. */
object PaymentController {
    // action runs each time the store reports a bundle bought or a purchase cancelled.
    @JvmStatic
    fun onBundleBuyOrCancel(action: MNAction) = StoreBilling.setPurchasesUpdatedListener { action.run() }

    // Opens the store's page of the member's purchases and subscriptions, then runs onLaunched.
    @JvmStatic
    fun launchPurchases(onLaunched: MNAction) {
        AppUtil.launchBrowser("https://play.google.com/store/account/subscriptions")
        onLaunched.run()
    }

    // Opens the store's page of the member's payment methods, then runs onLaunched.
    @JvmStatic
    fun launchBillingInfo(onLaunched: MNAction) {
        AppUtil.launchBrowser("https://play.google.com/store/paymentmethods")
        onLaunched.run()
    }
}
