package com.syrino.android.features.feed.components.coursework

import app.callbacks.SwitchingConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.PostData
import com.syrino.android.ui.fragments.MBFragment

/** A course's item (a post such as a quiz) as its card shows it; completionCriteria name what completes it, such as "visited". */
class CourseItemCard(val postId: Long, private val completionCriteria: List<String>) {
    companion object {
        fun empty() = CourseItemCard(0, emptyList())
    }

    fun hasCompletionCriteria(criterion: String) = criterion in completionCriteria

    var post: PostData? = null

    // Reloads the post from the backend.
    fun refresh(fragment: MBFragment, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) {
        NetworkPresenter.getPost(postId, {
            post = it
            onSuccess.run()
        }, SwitchingConsumer(22, onFailure as MNConsumer<Any?>))
    }
}
