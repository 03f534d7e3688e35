package com.syrino.android.features.notifications

import com.syrino.android.app.events.Event

/** The member's notifications or their settings changed; screens showing them reload. */
class NotificationsUpdatedEvent : Event()
