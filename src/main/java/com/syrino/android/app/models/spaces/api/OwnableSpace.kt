package com.syrino.android.app.models.spaces.api

import com.syrino.android.app.models.spaces.features.SpaceFeedFeature
/** A space that members own and run, and that holds events. */
class OwnableSpace(id: Long, val hostSiloName: String = "") : FlexSpace(id), FeedOwner {
    val eventFeature = SpaceEventFeature(id)
    override val feedFeature = SpaceFeedFeature(id)

    companion object {
        // Stands for no space.
        val EMPTY = OwnableSpace(0)

        // The space with that id; its features load when asked for.
        @JvmStatic
        fun get(id: Long) = OwnableSpace(id)
    }

    var groupManagementTitle = ""
}
