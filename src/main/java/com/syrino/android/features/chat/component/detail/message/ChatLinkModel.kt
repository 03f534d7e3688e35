package com.syrino.android.features.chat.component.detail.message

import com.syrino.android.data.json.chat.ChatMessageData

/** A chat message that is a link. */
class ChatLinkModel(val message: ChatMessageData)
