package com.syrino.android.features.feed.components.coursework

import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.course.data.Course

/** The coursework card's data: the course and its current item. */
class CourseworkCompositeModel(val course: Course, val courseItemCard: CourseItemCard) {
    suspend fun fetchLatestQuizAttempt() = NetworkPresenter.getLatestQuizAttempt(courseItemCard.postId)

    suspend fun fetchQuizAttempt(quizId: Long) = NetworkPresenter.getQuizAttempt(quizId)
}
