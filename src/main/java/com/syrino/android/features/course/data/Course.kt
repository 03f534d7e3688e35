package com.syrino.android.features.course.data

import android.content.Context
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.feed.components.coursework.CourseItemCard
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.webui.WebUiFragment
import java.io.Serializable

/** A course: coursework posts in order. */
class Course(val id: Long, val title: String) : Serializable {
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

    // The link of the post the member is at.
    var currentPostLink = ""

    fun handleCourseworkNavigation(postId: Long, promptType: String) =
        handleCourseworkNavigation(postId, promptType, {}) { DialogUtil.showError(it) }

    // The course's lessons and progress, which its about page shows; the course's id is its space's.
    fun fetchSupplementalCourseData(context: Context, onSuccess: MNConsumer<Any?>, onFailure: MNConsumer<CommandError>) =
        NetworkPresenter.getSupplementalCourseData(id, { onSuccess.accept(it) }, onFailure)

    // The course's lessons, in order.
    val courseContentPosts = ArrayList<Long>()
}
