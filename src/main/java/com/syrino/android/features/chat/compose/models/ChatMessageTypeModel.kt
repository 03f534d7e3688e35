package com.syrino.android.features.chat.compose.models

/** The kinds of chat message, as their bubbles show them. */
sealed class ChatMessageTypeModel {
    class EmojiMessage(val emoji: String) : ChatMessageTypeModel()
}
