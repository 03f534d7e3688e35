package com.syrino.android.features.web3.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.web3.models.json.Wallet

/** The bundle, plan and wallet a purchase is confirmed with; busy while it is bought. */
class ConfirmWalletModel(val bundle: BundleData, val plan: PlanData, val wallet: Wallet) {
    var isBusy = false

    fun markBusy() {
        isBusy = true
    }

    // What a tap on confirm runs; it gets the action that ends the click.
    var onConfirmClickHandler: MNConsumer<MNAction>? = null
}
