package com.syrino.android.features.hashtags.models

import com.syrino.android.app.callbacks.MNConsumer

/** A hashtag row: its text without the "#", and who hears a tap. */
class HashtagListItemModel(val hashtagText: String) {
    var onHashtagListItemClickedHandler: MNConsumer<String>? = null
}
