package com.syrino.android.features.web3.adapters.models

import com.syrino.android.features.web3.models.json.Wallet

/** The member's wallets as loaded so far; hasNext while more pages remain. */
class Wallets : ArrayList<Wallet>() {
    var hasNext = false
}
