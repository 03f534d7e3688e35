package com.syrino.android.features.chat.usecases

import com.syrino.android.features.chat.services.ChatMessagesServiceImpl

/** Fetches a message of a conversation through its service. */
class GetMessagesUseCaseImpl(val service: ChatMessagesServiceImpl) {
    suspend operator fun invoke(id: Long) = service.getMessage(id)
}
