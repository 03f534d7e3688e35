package com.syrino.android.features.chat.data

import com.syrino.android.data.json.chat.ChatMessageData

/** A realtime event: a new message in a conversation. */
class ChatMessagePayload(val isNewMessage: Boolean, val message: ChatMessageData)
