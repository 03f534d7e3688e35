package com.syrino.android.features.web3.components

import com.syrino.android.features.web3.models.json.Wallet

/** One wallet in the wallets list; busy while it is being connected. */
class WalletListItemModel {
    var isBusy = true
        private set

    fun markIdle() {
        isBusy = false
    }

    var wallet = Wallet()
}
