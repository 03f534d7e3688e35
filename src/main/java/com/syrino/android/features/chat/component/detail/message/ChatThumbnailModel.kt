package com.syrino.android.features.chat.component.detail.message

import com.syrino.android.data.json.chat.ChatMessageData

/** The message whose thumbnail a chat thumbnail shows. */
class ChatThumbnailModel(val message: ChatMessageData?)
