package com.syrino.android.features.payments

import com.syrino.android.app.callbacks.MNAction
import com.syrino.stubs.billing.StoreBilling

/** The app's side of the store's billing. */
object PaymentController {
    // action runs each time the store reports a bundle bought or a purchase cancelled.
    @JvmStatic
    fun onBundleBuyOrCancel(action: MNAction) = StoreBilling.setPurchasesUpdatedListener { action.run() }
}
