package com.syrino.android.features.quiz.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.DispatchCallback
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.quiz.data.QuizState

/** One question of a quiz, at the "position" argument. */
class QuizQuestionFragment : MBFragment() {
    val position by lazy(DispatchCallback(this, 28))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = View(inflater.context)

    // The question's post, and the quiz it belongs to.
    var postCard: PostCard? = null
    var state = QuizState()

    fun quizState() = state

    fun questionText() = arguments?.getString("question").orEmpty()
}
