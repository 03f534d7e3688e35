package com.syrino.android.features.ai.screens

import app.callbacks.CallbackDispatcher2

/** The AI chat completion debug screen that asks for a yes or no. */
class AiChatCompletionYesNoFragment : BaseAiChatCompletionFragment() {
    override val onSend = CallbackDispatcher2(this, 13)
}
