package com.syrino.android.features.detail.comments.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.content.shared.data.Comment

/** The comment a comment component shows. */
class CommentModel(val comment: Comment) {
    // Hears a tap on the comment's action bar.
    var onActionBarClickHandler: MNConsumer<Comment>? = null
        private set

    fun setOnActionBarClickHandler(handler: MNConsumer<Comment>) {
        onActionBarClickHandler = handler
    }

    // Has the component show the model's changes.
    var onDirty: MNAction? = null

    fun markDirty() {
        onDirty?.run()
    }
}
