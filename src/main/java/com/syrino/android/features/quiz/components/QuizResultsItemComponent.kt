package com.syrino.android.features.quiz.components

import android.content.Context
import app.callbacks.DispatchCallback

/** One result of a quiz; icon marks the answer right or wrong. */
class QuizResultsItemComponent(val viewContext: Context) {
    val icon by lazy(DispatchCallback(this, 22))
}
