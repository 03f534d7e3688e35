package com.syrino.android.features.ai.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import app.callbacks.CallbackDispatcher2
import com.syrino.android.ui.components.LegacyButtonModel
import androidx.lifecycle.lifecycleScope
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.InputFieldModel
import com.syrino.android.ui.fragments.MBFragment

/** A debug screen that sends a system prompt and the member's input to the AI chat completion and shows its answer. */
abstract class BaseAiChatCompletionFragment : MBFragment(), SubscriptionHandler {
    val systemPromptModel = InputFieldModel()
    val userInputModel = InputFieldModel()
    val requestScope get() = lifecycleScope
    var answer = ""
        private set

    // The screen's fields (the prompt, the input, then its own) and what its send button runs.
    open val inputModels get() = listOf(systemPromptModel, userInputModel)
    abstract val onSend: CallbackDispatcher2

    // A field each input, the send button, then the answer.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        for (model in inputModels) addView(EditText(context).apply { doAfterTextChanged { model.inputText.value = it.toString() } })
        addView(Button(context).apply { text = "Send"; setOnClickListener { onSend.accept(LegacyButtonModel()) } })
        addView(TextView(context))
    }

    fun showAnswer(text: String) {
        answer = text
        (view as ViewGroup?)?.let { (it.getChildAt(it.childCount - 1) as TextView).text = text }
    }
}
