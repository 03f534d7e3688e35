/*
 * Shows a quiz behind a single done button, whose click runs DispatchAction(this, 11). submitQuiz
 * sends the answers and then calls completeQuiz. completeQuiz reports completion, marks the finish
 * button idle, then runs SettingsActionRunner(27). Both read courseItemCard, so the fragment must
 * come from create.
 */
package com.syrino.android.features.quiz.screens

import com.syrino.android.features.quiz.data.QuizAttemptThinData
import com.syrino.android.features.quiz.viewmodel.QuizViewModel
import app.actions.DispatchAction
import app.actions.SettingsActionRunner
import app.callbacks.DispatchCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.syrino.android.R
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.feed.components.coursework.CourseItemCard
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.fragments.MBFragment

/** A course's quiz, for the member to take. */
class QuizFragment : MBFragment() {
    /**
     * Only create sets this. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var courseItemCard: CourseItemCard
    val quizQuestions by lazy(DispatchCallback(this, 27))
    val finishButton = LegacyButtonComponent(LegacyButtonModel())

    // Sends the finished quiz, then closes it.
    suspend fun completeQuiz() {
        // This call suspends. If it throws, the two steps below do not run and the button keeps
        // its current state.
        NetworkPresenter.completeQuiz(courseItemCard.postId)
        finishButton.model.markIdle()
        SettingsActionRunner(27).run()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = Button(inflater.context).apply {
        setText(R.string.button_done)
        setOnClickListener { DispatchAction(this@QuizFragment, 11).run() }
    }

    companion object {
        @JvmStatic
        fun create(courseItemCard: CourseItemCard) = QuizFragment().also { it.courseItemCard = courseItemCard }

        // The quiz, showing the member's attempt.
        @JvmStatic
        fun create(courseItemCard: CourseItemCard, attempt: QuizAttemptThinData) = create(courseItemCard).also { it.attempt = attempt }
    }

    /**
     * This returns the same finishButton instance.
     */
    val buttonComponent get() = finishButton

    // Sends the answers, then completes the quiz.
    suspend fun submitQuiz(model: QuizViewModel) {
        // The answers go first. A failure here skips completeQuiz altogether.
        NetworkPresenter.submitQuizAnswers(courseItemCard.postId, model.answers)
        completeQuiz()
    }

    var attempt: QuizAttemptThinData? = null
}
