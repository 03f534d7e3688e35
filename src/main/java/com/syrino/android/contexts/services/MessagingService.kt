package com.syrino.android.contexts.services

import app.actions4.SwitchConsumer
import com.google.firebase.messaging.FirebaseMessagingService

/** Push messaging's service: each new token is registered with the backend. */
class MessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) = SwitchConsumer(17).accept(token)
}
