package com.syrino.android.app.realtime

/** The realtime (Pusher) connection's settings. */
object Realtime {
    // The headers that authorize the member's private channels.
    @JvmStatic
    fun getHeaders(authorization: String) = mapOf("Authorization" to authorization)
}
