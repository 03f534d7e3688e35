/*
 * Refreshes the main activity's drawer when owned-space features are reorganized; network updates
 * and every other event leave it untouched.
 */
package com.syrino.android.contexts

import com.syrino.android.app.events.Event
import com.syrino.android.features.flexspaces.api.OwnableSpaceFeaturesReorganizedEvent
import com.syrino.android.features.network.events.NetworkUpdatedEvent

suspend fun drawerRefreshEventCoroutine(event: Event, activity: MainActivity) {
    when (event) {
        is NetworkUpdatedEvent -> Unit
        is OwnableSpaceFeaturesReorganizedEvent -> activity.refreshDrawer()
    }
}
