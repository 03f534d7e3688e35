package com.syrino.android.features.feed.components.coursework

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.CourseContentTinyData
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.features.course.data.Course

/** The coursework card's data: the course and its current item. */
class CourseworkCompositeModel(val course: Course, val courseItemCard: CourseItemCard, val space: OwnableSpace, val siloName: String) {
    // The card's course item, whether it was visited, and its locked subtitle.
    val courseItem get() = courseItemCard
    var isVisited = false
    var lockedSub: String? = null

    // The coursework post after this one, once known.
    lateinit var nextPost: CourseContentTinyData

    fun updatePostCompletionStatus(handler: SubscriptionHandler, isCompleted: Boolean, onSuccess: MNConsumer<Any>, onFailure: MNConsumer<CommandError>) =
        NetworkPresenter.updatePostCompletionStatus(courseItemCard.postId, isCompleted, onSuccess, onFailure)

    suspend fun fetchLatestQuizAttempt() = NetworkPresenter.getLatestQuizAttempt(courseItemCard.postId)

    suspend fun fetchQuizAttempt(quizId: Long) = NetworkPresenter.getQuizAttempt(quizId)
}
