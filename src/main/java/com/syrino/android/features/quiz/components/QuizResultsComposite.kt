package com.syrino.android.features.quiz.components

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.callbacks.DispatchCallback

/** A quiz's results list; adapter pages over the model's results. */
class QuizResultsComposite(val viewContext: Context, val model: Any) : LifecycleOwner {
    override val lifecycle = LifecycleRegistry(this)
    val adapter by lazy(DispatchCallback(this, 21))
}
