package com.syrino.android.features.notifications

import com.syrino.android.app.events.EventBus
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.NotificationData
import kotlinx.coroutines.launch

/** The member's notifications. */
object NotificationManager {
    // Tells every screen that shows notifications to reload them.
    @JvmStatic
    fun markNotificationAsRead(id: Long) {
        MBApplication.scope.launch { NetworkPresenter.markNotificationAsRead(id) }
    }

    @JvmStatic
    fun broadcastNotificationUpdate() {
        MBApplication.scope.launch { EventBus.send(NotificationsUpdatedEvent()) }
    }

    // The notifications the list shows.
    var items: List<NotificationData> = emptyList()
}
