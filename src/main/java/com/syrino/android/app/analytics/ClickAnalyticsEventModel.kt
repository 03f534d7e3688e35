/*
 * Builds a click analytics event from its parts and sends it; enum values go out as lowercased
 * names, so ObjectType.BUTTON becomes button.
 */
package com.syrino.android.app.analytics

import com.syrino.android.app.network.NetworkPresenter
import timber.log.Timber

/** The analytics event of a member clicking something. */
class ClickAnalyticsEventModel(
    private val clickEvent: ClickEvent,
    private val objectType: ObjectType,
    private val objectId: String = "",
) {
    fun logEvent() {
        // objectId falls back to its default when not given, and a failed send is only logged.
        NetworkPresenter.sendAnalyticsEvent(
            mapOf(
                "event" to "click", "click_event" to clickEvent.name.lowercase(),
                "object_type" to objectType.name.lowercase(), "object_id" to objectId,
            )
        ) { Timber.e(it) }
    }
}
