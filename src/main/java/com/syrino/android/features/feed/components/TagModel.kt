package com.syrino.android.features.feed.components

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.Tag

/** A tag shown on a post; onTagClick hears which tag was tapped. */
class TagModel(val tag: Tag) {
    var onTagClick: MNConsumer<Tag>? = null

    fun signalTagClick(tag: Tag) = MNCallback.safeInvoke(onTagClick, tag)
}
