package com.syrino.android.data.json

import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.features.flexspaces.data.FlexSpaceData

/** A space found by a search: a flex space ("flex_space") or the network's own space. */
class SearchResultData(val type: String, val flexSpace: FlexSpaceData) {
    val isFlexSpace get() = type == "flex_space"

    fun toSpace() = FlexSpace(flexSpace.id).update(flexSpace)
}
