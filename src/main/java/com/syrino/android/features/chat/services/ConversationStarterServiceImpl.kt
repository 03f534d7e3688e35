package com.syrino.android.features.chat.services

import com.syrino.android.features.chat.data.GetConversationStarterUseCase

/** Reads the suggested first messages to a member. */
class ConversationStarterServiceImpl {
    suspend fun getConversationStarters(recipientId: Long) = GetConversationStarterUseCase(recipientId)
}
