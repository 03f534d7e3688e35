package com.syrino.android.app.models.spaces.api

/** A space that members can own and that holds events. */
class OwnableSpace(id: Long) : FlexSpace(id) {
    val eventFeature = SpaceEventFeature(id)
}
