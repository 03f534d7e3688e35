package com.syrino.android.features.media.attachments.link

import com.syrino.android.app.callbacks.MNAction

/** A link attachment's state; a click handler, when set, takes the tap instead of opening the link. */
open class LinkAttachmentModel {
    var clickHandler: MNAction? = null

    fun hasClickHandler() = clickHandler != null

    fun signalClick() = clickHandler?.run()
}
