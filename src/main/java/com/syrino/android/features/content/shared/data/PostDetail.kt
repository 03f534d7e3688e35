package com.syrino.android.features.content.shared.data

import app.callbacks3.ActionConsumer
import app.actions.CommentCallback
import app.callbacks.dispatch.SwitchConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.ListData
import com.syrino.android.features.chat.fragments.CallbackConsumer

/** A post's detail: its comments' replies, loaded under their parent comment. */
class PostDetail(val postId: Long) {
    val childComments = mutableMapOf<Long, MutableList<Any?>>()

    // Loads a comment's replies, then runs onLoaded.
    fun loadChildComments(parentId: Long, onLoaded: MNAction) =
        NetworkPresenter.getChildComments(postId, parentId, CommentCallback(this, onLoaded, parentId, 3), ActionConsumer(14))

    // The comments shown under the post before any thread is opened.
    val defaultComments = mutableListOf<Any?>()

    fun loadDefaultComments(onLoaded: MNAction) =
        NetworkPresenter.getDefaultComments(postId, SwitchConsumer(this, onLoaded, 14), CallbackConsumer(13))

    fun applyDefaultComments(comments: ListData<*>) {
        defaultComments.clear()
        defaultComments.addAll(comments.items)
    }

    fun addChildComments(parentId: Long, children: ListData<*>) {
        childComments.getOrPut(parentId) { mutableListOf() }.addAll(children.items)
    }
}
