package com.syrino.android.features.media.attachments.link.external

import app.dispatch3.ActionDispatcher

/** The default form of an external link; a tap opens the link unless the model has a click handler. */
class ExternalLinkAttachmentDefaultComponent(val model: ExternalLinkAttachmentModel) {
    val onClick = ActionDispatcher(this, 21)
}
