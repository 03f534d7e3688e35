package com.syrino.android.features.chat.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrino.android.features.chat.compose.models.ChatMessageTypeModel

// Message bubbles take taps without a ripple.
@JvmField
val interactionSource = MutableInteractionSource()

/** A message that is only an emoji, shown large without a bubble; a tap runs onClick. */
@Composable
fun EmojiMessageContent(message: ChatMessageTypeModel.EmojiMessage, onClick: () -> Unit) {
    BasicText(message.emoji, Modifier.clickable(interactionSource, null, onClick = onClick))
}
