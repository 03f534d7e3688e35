package com.syrino.android.features.course.components

import app.callbacks.CourseProgressDeleteJob
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import kotlinx.coroutines.launch

/** State of a course's table of contents; busy while its course progress is deleted. */
class TableOfContentsModel {
    val service = NetworkPresenter
    var isBusy = false
    var onDeleteCourseProgressSuccess: MNAction? = null
    var onDeleteCourseProgressFailure: MNConsumer<Throwable>? = null

    // Deletes the member's progress in the course; the job marks the model idle again.
    fun deleteCourseProgress(courseId: Long) {
        isBusy = true
        MBApplication.scope.launch { CourseProgressDeleteJob(this@TableOfContentsModel, courseId).run() }
    }

    fun markIdle() {
        isBusy = false
    }
}
