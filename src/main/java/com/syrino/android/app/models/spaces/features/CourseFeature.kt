package com.syrino.android.app.models.spaces.features

import android.content.Context
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter

/** A space's course. */
class CourseFeature(private val spaceId: Long) : java.io.Serializable {
    // The course's lessons and progress, which its about page shows.
    fun fetchSupplementalCourseData(context: Context, onSuccess: MNConsumer<Any?>, onFailure: MNConsumer<CommandError>) =
        NetworkPresenter.getSupplementalCourseData(spaceId, { onSuccess.accept(it) }, onFailure)
}
