package com.syrino.android.features.ai.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.InputFieldModel
import com.syrino.android.ui.fragments.MBFragment

/** A debug screen that sends a system prompt and the member's input to the AI chat completion and shows its answer. */
open class BaseAiChatCompletionFragment : MBFragment(), SubscriptionHandler {
    val systemPromptModel = InputFieldModel()
    val userInputModel = InputFieldModel()
    val requestScope get() = lifecycleScope
    var answer = ""
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = TextView(inflater.context)

    fun showAnswer(text: String) {
        answer = text
        (view as TextView?)?.text = text
    }
}
