package com.syrino.android.features.content.shared.data

import com.syrino.android.data.json.PostData

/** The post that a draft edits, as last saved; empty while the draft is a new post. */
class OriginalPost {
    var data: PostData? = null
        private set

    fun isNotEmpty() = data != null

    fun updateFromPostData(post: PostData) {
        data = post
    }
}
