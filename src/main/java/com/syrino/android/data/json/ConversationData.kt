package com.syrino.android.data.json

class ConversationData(val id: Long, val rootConversationId: Long, val title: String, val messageId: Long?, val recipientId: Long = 0)
