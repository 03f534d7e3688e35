package com.syrino.android.features.chat.component

import com.syrino.android.app.callbacks.MNAction

/** The empty conversations list: its button runs onClickHandler. */
class ConversationsListEmptyModel(private val onClickHandler: MNAction) {
    fun signalClick() = onClickHandler.run()
}
