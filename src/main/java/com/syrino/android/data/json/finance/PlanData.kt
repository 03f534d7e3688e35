package com.syrino.android.data.json.finance

import java.io.Serializable

/** A plan of a bundle (the space's suggested way in): its price in cents, and the token that gates it if any. */
class PlanData(
    val id: Long = 0, val amount: Long = 0, val tokenGate: TokenGateData = TokenGateData(),
    val isPaid: Boolean = false, val bundleId: Long = 0,
) : Serializable {
    val isFree: Boolean
        get() = amount == 0L

    val isTokenGated: Boolean
        get() = tokenGate.tokenName.isNotEmpty()
}
