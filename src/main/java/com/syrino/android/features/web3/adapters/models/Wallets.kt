package com.syrino.android.features.web3.adapters.models

import com.syrino.android.features.web3.models.json.Wallet

/** The wallets loaded so far (the list itself, also as items), and whether another page follows. */
class Wallets : ArrayList<Wallet>() {
    val items get() = this
    var hasNext = true
}
