package com.syrino.android.features.ai.screens

import app.callbacks.CallbackDispatcher2
import com.syrino.android.ui.components.InputFieldModel

/** The AI chat completion debug screen that asks for an answer. */
class AiChatCompletionFragment : BaseAiChatCompletionFragment() {
    val tokenCountInputModel = InputFieldModel()
    override val inputModels get() = super.inputModels + tokenCountInputModel
    override val onSend = CallbackDispatcher2(this, 11)
}
