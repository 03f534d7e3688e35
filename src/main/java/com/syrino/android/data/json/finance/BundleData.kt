package com.syrino.android.data.json.finance

/** A bundle of plans. */
class BundleData(val id: Long, private val name: String? = null) : java.io.Serializable {
    fun getName() = name.orEmpty()
}
