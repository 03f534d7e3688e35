package com.syrino.android.features.detail.comments.components

/** A page of comments, busy while it loads. */
class CommentPagerModel {
    var isBusy = false

    fun markIdle() {
        isBusy = false
    }
}
