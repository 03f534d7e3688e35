package com.syrino.android.features.chat.usecases

import com.syrino.android.features.chat.services.ConversationStarterServiceImpl

/** Fetches the suggested first messages to a member through its service. */
class GetConversationStarterUseCaseImpl(val service: ConversationStarterServiceImpl) {
    suspend operator fun invoke(recipientId: Long) = service.getConversationStarters(recipientId)
}
