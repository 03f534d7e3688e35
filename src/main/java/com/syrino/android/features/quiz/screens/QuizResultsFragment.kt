/*
 * Shows an attempt's score as a single text line. The three lateinit fields are set only in
 * create, and onCreateView reads attempt, so the fragment must be built through create.
 */
package com.syrino.android.features.quiz.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.features.course.data.Course
import com.syrino.android.features.feed.components.coursework.CourseItemCard
import com.syrino.android.features.quiz.data.QuizAttemptData
import com.syrino.android.ui.fragments.MBFragment

/** A quiz attempt's results. */
class QuizResultsFragment : MBFragment() {
    lateinit var course: Course
    lateinit var courseItemCard: CourseItemCard
    lateinit var attempt: QuizAttemptData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            // The arguments go correct, total, score. For example, 7 correct of 10 with a score of
            // 70 passes 7, 10 and 70.
            text = getString(R.string.quiz_results_score, attempt.correctAnswers, attempt.totalQuestions, attempt.score)
        }

    companion object {
        @JvmStatic
        fun create(course: Course, courseItemCard: CourseItemCard, attempt: QuizAttemptData) = QuizResultsFragment().also {
            it.course = course
            it.courseItemCard = courseItemCard
            it.attempt = attempt
        }
    }
}
