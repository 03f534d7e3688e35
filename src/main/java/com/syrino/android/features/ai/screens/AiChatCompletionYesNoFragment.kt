package com.syrino.android.features.ai.screens

/** The AI chat completion debug screen that asks for a yes or no. */
class AiChatCompletionYesNoFragment : BaseAiChatCompletionFragment()
