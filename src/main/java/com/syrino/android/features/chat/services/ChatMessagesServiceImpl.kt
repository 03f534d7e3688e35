package com.syrino.android.features.chat.services

import com.syrino.android.app.network.NetworkPresenter

/** Reads a conversation's messages from the backend. */
class ChatMessagesServiceImpl {
    suspend fun getMessage(id: Long) = NetworkPresenter.getMessage(id)
}
