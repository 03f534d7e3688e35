package com.syrino.android.features.media.attachments

import app.dispatch2.ActionConsumer

/** A post's media attachments shown together; a tap on them goes to the model's click handler. */
class MediaAttachmentComposite(val model: AttachmentModel) {
    // Hears a tap on an attachment.
    val onAttachmentClick = ActionConsumer(this, 19)
}
