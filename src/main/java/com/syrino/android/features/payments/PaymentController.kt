package com.syrino.android.features.payments

import app.callbacks.SwitchingConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.stubs.billing.StoreBilling

/** The app's side of the store's billing. */
object PaymentController {
    // action runs each time the store reports a bundle bought or a purchase cancelled.
    @JvmStatic
    fun onBundleBuyOrCancel(action: MNAction) = StoreBilling.setPurchasesUpdatedListener { action.run() }

    // Purchases and billing info are managed on the web: each opens its page in the browser, then action runs.
    @JvmStatic
    fun launchPurchases(action: MNAction) {
        AppUtil.launchBrowser(AppConfig.apiBaseUrl + "/purchases")
        action.run()
    }

    @JvmStatic
    fun launchBillingInfo(action: MNAction) {
        AppUtil.launchBrowser(AppConfig.apiBaseUrl + "/billing")
        action.run()
    }

    @JvmStatic
    fun launchPlanInfo(bundleId: Long, action: MNAction) {
        AppUtil.launchBrowser(AppConfig.apiBaseUrl + "/bundles/$bundleId/plan")
        action.run()
    }

    // Buys the bundle's plan with a crypto wallet through the backend.
    fun buyBundle(fragment: Any, bundle: BundleData, planId: Long, wallet: Wallet, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) =
        NetworkPresenter.buyBundle(bundle.id, planId, wallet.id, { onSuccess.run() }, SwitchingConsumer(20, onFailure as MNConsumer<Any?>))
}
