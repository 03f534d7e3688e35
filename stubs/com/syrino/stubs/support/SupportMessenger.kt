/*
 * Stand-in for the Intercom support messenger (a hosted chat service that can't be had here): it
 * registers the member at once and counts how often it is presented; it shows nothing.
 */
package com.syrino.stubs.support

import android.os.Handler
import android.os.Looper

object SupportMessenger {
    var registeredUserId: Long? = null
        private set
    var presentedCount = 0
        private set

    fun registerUser(userId: Long, onRegistered: () -> Unit) {
        registeredUserId = userId
        Handler(Looper.getMainLooper()).post(onRegistered)
    }

    fun present() {
        presentedCount++
    }

    // Conversations with replies the member has not read; the stand-in holds no conversations of its own.
    var unreadConversationCount = 0
}
