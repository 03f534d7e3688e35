package com.syrino.android.features.quiz.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.features.feed.components.coursework.CourseItemCard
import com.syrino.android.ui.fragments.MBFragment

/** A course's quiz, for the member to take. */
class QuizFragment : MBFragment() {
    lateinit var courseItemCard: CourseItemCard

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = View(inflater.context)

    companion object {
        @JvmStatic
        fun create(courseItemCard: CourseItemCard) = QuizFragment().also { it.courseItemCard = courseItemCard }
    }
}
