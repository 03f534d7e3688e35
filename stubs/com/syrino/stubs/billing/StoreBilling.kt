/*
 * Stand-in for the app store's billing service, which cannot run here. Nothing is ever bought
 * through it on its own: it reports a purchase update (a bundle bought, or a purchase cancelled)
 * to the app's listener only when a test's own call says so.
 */
package com.syrino.stubs.billing

object StoreBilling {
    private var listener: (() -> Unit)? = null

    fun setPurchasesUpdatedListener(listener: () -> Unit) {
        this.listener = listener
    }

    // A test's call: the store reports that a purchase was made or cancelled.
    fun reportPurchaseUpdate() {
        listener?.invoke()
    }
}
