package com.syrino.android.data.json

import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Segment
import com.syrino.android.data.models.Event
import com.syrino.android.features.flexspaces.data.FlexSpaceData

/** A space found by a search: a flex space ("flex_space") or the network's own space; or a post, event or segment. */
class SearchResultData(val type: String, val flexSpace: FlexSpaceData) {
    val isFlexSpace get() = type == "flex_space"
    val post: PostData? = null
    val event: Event? = null
    val segment: Segment? = null

    fun toSpace() = FlexSpace(flexSpace.id).update(flexSpace)
}
