package com.syrino.android.features.notifications

import app.callbacks.SwitchingConsumer
import com.syrino.android.app.events.EventBus
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.NotificationData
import kotlinx.coroutines.launch

/** The member's notifications. */
object NotificationManager {
    @JvmStatic
    fun markNotificationAsRead(id: Long) = NetworkPresenter.markNotificationAsRead(id, SwitchingConsumer(13) {})

    // Tells every screen that shows notifications to reload them.
    @JvmStatic
    fun broadcastNotificationUpdate() {
        MBApplication.scope.launch { EventBus.send(NotificationsUpdatedEvent()) }
    }

    // The notifications the list shows.
    var items: List<NotificationData> = emptyList()
}
