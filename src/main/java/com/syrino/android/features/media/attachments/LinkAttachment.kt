package com.syrino.android.features.media.attachments

import com.syrino.android.app.network.NetworkPresenter

/** A link embedded in a post or message; opening it is reported to the backend as read. */
open class LinkAttachment(val url: String) {
    fun sendReadEventForEmbeddedLink() = NetworkPresenter.sendEmbeddedLinkRead(url)
}
