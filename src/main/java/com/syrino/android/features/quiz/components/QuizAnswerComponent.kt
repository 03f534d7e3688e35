/*
 * Inflates one quiz answer's view from the application context when the object is built. binding
 * is created on first read.
 */
package com.syrino.android.features.quiz.components

import android.view.LayoutInflater
import app.callbacks.DispatchCallback
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.components.todo.base.BaseComponent

class QuizAnswerComponent : BaseComponent() {
    /**
     * The !! throws if inflate returns null.
     */
    override val rootView = LayoutInflater.from(MBApplication.instance).inflate(R.layout.component_quiz_answer, null)!!
    val binding by lazy(DispatchCallback(this, 20))
}
