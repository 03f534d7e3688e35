package com.syrino.android.data.json.finance

// A bundle the member bought, in short.
class PurchasedBundleTinyData(val name: String, val id: Long = 0)
