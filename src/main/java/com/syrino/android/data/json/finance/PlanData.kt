package com.syrino.android.data.json.finance

/** A plan in a bundle: its price in cents, and the token that gates it if any. */
class PlanData(val id: Long = 0, val amount: Long = 0, val tokenGate: TokenGateData = TokenGateData()) {
    val isFree: Boolean
        get() = amount == 0L

    val isTokenGated: Boolean
        get() = tokenGate.tokenName.isNotEmpty()
}
