package com.syrino.android.features.ai.screens

import com.syrino.android.ui.components.InputFieldModel

/** The AI chat completion debug screen that asks for an answer. */
class AiChatCompletionFragment : BaseAiChatCompletionFragment() {
    val tokenCountInputModel = InputFieldModel()
}
