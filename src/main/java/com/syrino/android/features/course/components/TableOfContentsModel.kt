package com.syrino.android.features.course.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter

/** State of a course's table of contents; busy while its course progress is deleted. */
class TableOfContentsModel {
    val service = NetworkPresenter
    var isBusy = false
    var onDeleteCourseProgressSuccess: MNAction? = null
    var onDeleteCourseProgressFailure: MNConsumer<Throwable>? = null

    fun markIdle() {
        isBusy = false
    }
}
