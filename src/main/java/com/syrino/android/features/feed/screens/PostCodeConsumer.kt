package com.syrino.android.features.feed.screens

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.content.posts.ContentController

/** Opens the post that a scanned or typed post code names. */
class PostCodeConsumer : MNConsumer<String> {
    override fun acceptThrows(value: String) = ContentController.selectPostId(value.toLong()).go()
}
