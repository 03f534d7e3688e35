package com.syrino.android.features.media.attachments.link.internal

import app.dispatch3.ActionDispatcher

/** The default form of an internal link; a tap opens the link unless the model has a click handler. */
class InternalLinkAttachmentDefaultComponent(val model: InternalLinkAttachmentModel) {
    val onClick = ActionDispatcher(this, 26)
}
