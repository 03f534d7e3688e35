package com.syrino.android.app.realtime

import com.pusher.client.ChannelAuthorizer
import com.pusher.client.util.HttpChannelAuthorizer

/** Authorizes the member's realtime channels through the backend's auth endpoint. */
class RealtimeAuthorizer(private val authorizer: HttpChannelAuthorizer) : ChannelAuthorizer {
    override fun authorize(channelName: String, socketId: String): String = authorizer.authorize(channelName, socketId)
}
