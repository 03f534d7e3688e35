package com.syrino.android.data.json.finance

/** A bundle of plans. */
class BundleData(val id: Long, private val name: String? = null) {
    fun getName() = name.orEmpty()
}
