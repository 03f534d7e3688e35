package com.syrino.android.features.chat.component.detail.message

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.models.utils.UrlUtil

/** A chat text message's state; a link tapped in it goes to onLinkClicked, which opens it. */
class ChatTextModel {
    var onLinkClicked = MNConsumer<String> { UrlUtil.handleUrl(it) }

    fun signalLinkClicked(url: String) = onLinkClicked.accept(url)
}
