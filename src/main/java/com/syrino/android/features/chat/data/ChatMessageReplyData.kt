package com.syrino.android.features.chat.data

import com.syrino.android.data.json.chat.ChatMessageData

/** A realtime event: a reply posted in a conversation's thread. */
class ChatMessageReplyData(val message: ChatMessageData)
