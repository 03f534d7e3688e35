package com.syrino.android.features.course.data

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.feed.components.coursework.CourseItemCard
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.webui.WebUiFragment

/** A course: coursework posts in order. */
class Course(val id: Long, val title: String) : java.io.Serializable {
    companion object {
        val EMPTY = Course(0, "")
    }

    // Opens a coursework post: a quiz in the quiz screen, any other post in the web UI.
    fun handleCourseworkNavigation(postId: Long, promptType: String, onSuccess: MNConsumer<Any>, onFailure: MNConsumer<CommandError>) =
        NetworkPresenter.getPost(postId, { post ->
            if (promptType == "quiz") QuizFragment.create(CourseItemCard(postId, emptyList()).also { it.post = post }).show()
            else WebUiFragment.create(AppConfig.apiBaseUrl + "/web/spaces/${post.spaceId}/posts/$postId").show()
            onSuccess.accept(post)
        }, onFailure)

    // The course's lessons, in order.
    val courseContentPosts = ArrayList<Long>()
}
