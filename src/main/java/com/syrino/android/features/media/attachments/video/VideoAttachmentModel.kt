package com.syrino.android.features.media.attachments.video

import com.syrino.android.app.callbacks.MNAction

/** A video attached to a draft; onRemoveAttachment, when set, takes it off. */
class VideoAttachmentModel {
    var onRemoveAttachment: MNAction? = null
}
