/*
 * Keeps a share event's fixed parts from the constructor plus two optional fields set afterwards,
 * then sends them all as one analytics map in logEvent.
 */
package com.syrino.android.app.analytics

import com.syrino.android.app.network.NetworkPresenter
import timber.log.Timber

/** The analytics event of a member sharing something. */
class ShareAnalyticsEventModel(
    private val event: ShareEvent,
    private val objectType: ObjectType,
    private val objectParentType: ObjectType,
    private val objectParentId: String,
) {
    /**
     * Must be set before logEvent to be included; if left null it is sent as null.
     */
    var analyticsChannel: String? = null
    var owningSpaceId: Long? = null

    fun logEvent() {
        // Enum values are sent as lowercased names, so ObjectType.MEMBER_FUNNEL goes out as
        // member_funnel; a failed send is only logged.
        NetworkPresenter.sendAnalyticsEvent(
            mapOf(
                "event" to "share", "share_event" to event.name.lowercase(), "object_type" to objectType.name.lowercase(),
                "object_parent_type" to objectParentType.name.lowercase(), "object_parent_id" to objectParentId,
                "channel" to analyticsChannel, "owning_space_id" to owningSpaceId,
            )
        ) { Timber.e(it) }
    }
}
