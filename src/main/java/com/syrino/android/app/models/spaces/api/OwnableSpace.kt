package com.syrino.android.app.models.spaces.api

import com.syrino.android.app.models.spaces.features.SpaceFeedFeature
/** A space that members own and run, and that holds events. */
class OwnableSpace(id: Long, val hostSiloName: String = "") : FlexSpace(id) {
    val eventFeature = SpaceEventFeature(id)
    val feedFeature = SpaceFeedFeature(id)
}
