package com.syrino.android.app.models.spaces.api

/** A space that members own and run, and that holds events. */
class OwnableSpace(id: Long, val hostSiloName: String = "") : FlexSpace(id) {
    val eventFeature = SpaceEventFeature(id)
}
