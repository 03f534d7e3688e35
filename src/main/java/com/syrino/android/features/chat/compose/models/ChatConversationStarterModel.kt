package com.syrino.android.features.chat.compose.models

import com.syrino.android.app.network.CommandError
import com.syrino.android.features.chat.data.GetConversationStarterUseCase

/** The suggested first messages to recipientId: onSend sends the one tapped, onError hears a failed fetch. */
class ChatConversationStarterModel(
    val recipientId: Long,
    val getConversationStarters: GetConversationStarterUseCase,
    val onSend: (String) -> Unit,
    val onError: (CommandError) -> Unit,
)
