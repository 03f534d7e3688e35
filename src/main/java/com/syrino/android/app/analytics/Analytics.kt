/*
 * Turns an EventLogBody into a flat map of keys and sends it as one analytics event; a failed send
 * is logged as a warning and not passed on.
 */
package com.syrino.android.app.analytics

import com.syrino.android.app.analytics.json.body.EventLogBody
import com.syrino.android.app.network.NetworkPresenter
import timber.log.Timber

/** Sends the app's analytics events to the backend. */
object Analytics {
    /**
     * A null spaceId goes into the map as null.
     */
    fun logEvent(body: EventLogBody) = NetworkPresenter.sendAnalyticsEvent(
        mapOf("name" to body.name, "action" to body.action, "object_type" to body.objectType, "object_id" to body.objectId, "space_id" to body.spaceId)
    ) { Timber.w("Could not log %s: %s", body.name, it.message) }
}
