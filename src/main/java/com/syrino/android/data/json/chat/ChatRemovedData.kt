package com.syrino.android.data.json.chat

/** A realtime event: message messageId was removed. */
class ChatRemovedData(val messageId: Long)
