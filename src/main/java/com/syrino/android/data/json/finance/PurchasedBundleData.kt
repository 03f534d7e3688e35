package com.syrino.android.data.json.finance

/** A bundle the member bought, with its plans. */
class PurchasedBundleData(val id: Long, val name: String, val plans: List<PlanData>, val isNonpaid: Boolean = false, val isFree: Boolean = false)
