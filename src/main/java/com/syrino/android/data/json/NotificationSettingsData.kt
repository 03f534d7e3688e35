package com.syrino.android.data.json

/** A space's notification setting for the member. */
class NotificationSettingsData(val id: String, var enabled: Boolean = false, val label: String = id) {
    val value get() = enabled
}
