package com.syrino.android.features.web3.adapters.models

import com.syrino.android.features.web3.models.json.Wallet

/** The wallets loaded so far, and whether another page follows. */
class Wallets {
    val items = ArrayList<Wallet>()
    var hasNext = true
}
