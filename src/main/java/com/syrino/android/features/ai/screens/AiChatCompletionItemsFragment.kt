package com.syrino.android.features.ai.screens

import com.syrino.android.ui.components.InputFieldModel

/** The AI chat completion debug screen that asks for a list of items. */
class AiChatCompletionItemsFragment : BaseAiChatCompletionFragment() {
    val itemCountInputModel = InputFieldModel()
    val tokenCountInputModel = InputFieldModel()
}
