package com.syrino.android.data.json.finance

import com.syrino.android.app.models.spaces.api.FlexSpace

/** A bundle of plans. */
class BundleData(var id: Long = 0, @get:JvmName("name") var name: String? = null) : java.io.Serializable {
    fun getName() = name.orEmpty()

    var archivedAt = ""
    var avatarUrls = emptyList<String>()

    // The space that comes with the bundle, if any.
    var associatedSpace: FlexSpace? = null

    // A bundle of several products opens as its space's About popup.
    var isMultiProductBundle = false
}
