/*
 * Sends the older analytics events, each as a map of keys through
 * NetworkPresenter.sendAnalyticsEvent, and only logs a failed send; the @JvmStatic methods can be
 * called from Java as static methods.
 */
package com.syrino.android.app.analytics.legacy

import com.syrino.android.app.network.NetworkPresenter
import timber.log.Timber

/** The older analytics events: each goes to the backend's analytics endpoint. */
object LegacyAnalytics {
    /**
     * A screen view goes out as the event screen_view together with the screen's name.
     */
    @JvmStatic
    fun sendGAScreen(screen: String) {
        NetworkPresenter.sendAnalyticsEvent(mapOf("event" to "screen_view", "screen" to screen)) { Timber.e(it) }
    }

    /**
     * When networkId is left out, it defaults to null and is sent as null.
     */
    @JvmStatic
    fun sendEvent(name: String, action: String, objectType: String, label: String, networkId: Long? = null) {
        NetworkPresenter.sendAnalyticsEvent(mapOf("event" to name, "action" to action, "object_type" to objectType, "label" to label, "network_id" to networkId)) { Timber.e(it) }
    }

    /**
     * Unlike sendEvent, this also sends object_id and channel, and network_id is required.
     */
    @JvmStatic
    fun sendSharedEvent(name: String, action: String, objectType: String, objectId: String, channel: String, networkId: Long) {
        NetworkPresenter.sendAnalyticsEvent(
            mapOf("event" to name, "action" to action, "object_type" to objectType, "object_id" to objectId, "channel" to channel, "network_id" to networkId)
        ) { Timber.e(it) }
    }

    /**
     * Builds the same map as the sendEvent above, but networkId is a non-null Long; a Kotlin
     * caller passing all five arguments gets this more specific overload.
     */
    fun sendEvent(name: String, action: String, objectType: String, label: String, networkId: Long) {
        NetworkPresenter.sendAnalyticsEvent(mapOf("event" to name, "action" to action, "object_type" to objectType, "label" to label, "network_id" to networkId)) { Timber.e(it) }
    }
}
