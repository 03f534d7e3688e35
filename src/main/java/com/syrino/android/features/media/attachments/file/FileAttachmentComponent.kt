package com.syrino.android.features.media.attachments.file

import app.dispatch3.ActionDispatcher

/** A file attachment; a tap downloads the file unless the model has a click handler. */
class FileAttachmentComponent(val model: FileAttachmentModel) {
    val onClick = ActionDispatcher(this, 12)
}
