package com.syrino.android.data.json.finance

/** A plan of a bundle: its price in cents, and the token that gates it, if any. */
class PlanData(val id: Long = 0, val price: Long = 0, val tokenGate: TokenGateData = TokenGateData()) {
    val isFree get() = price == 0L

    val isTokenGated get() = tokenGate.tokenName.isNotEmpty()
}
