package com.syrino.android.features.media.attachments.link.space

import com.syrino.android.features.media.attachments.link.LinkAttachment
import com.syrino.android.features.media.attachments.link.LinkAttachmentModel

/** The state of a space link attached to a post. */
class SpaceLinkAttachmentModel : LinkAttachmentModel() {
    lateinit var spaceLinkAttachment: LinkAttachment
}
