package com.syrino.android.data.json

/** One of the member's notifications: opening it follows [link]. */
class NotificationData(val id: Long, val link: String)
