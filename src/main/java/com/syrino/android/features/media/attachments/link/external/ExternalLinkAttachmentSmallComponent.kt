package com.syrino.android.features.media.attachments.link.external

import app.dispatch3.ActionDispatcher

/** The small form of an external link; a tap opens the link unless the model has a click handler. */
class ExternalLinkAttachmentSmallComponent(val model: ExternalLinkAttachmentModel) {
    val onClick = ActionDispatcher(this, 22)
}
