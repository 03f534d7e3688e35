package com.syrino.android.features.chat.data

import com.syrino.android.app.network.NetworkPresenter

/** Fetches the suggested first messages to a member. */
object GetConversationStarterUseCase {
    suspend operator fun invoke(recipientId: Long) = NetworkPresenter.getConversationStarters(recipientId).map { it.text }
}
