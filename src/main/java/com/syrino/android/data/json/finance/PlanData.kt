package com.syrino.android.data.json.finance

import java.io.Serializable

/** A plan of a bundle: the space's suggested way in. */
class PlanData(val isTokenGated: Boolean, val isPaid: Boolean, val bundleId: Long) : Serializable
