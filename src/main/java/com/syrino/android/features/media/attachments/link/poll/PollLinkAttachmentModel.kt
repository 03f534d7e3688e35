package com.syrino.android.features.media.attachments.link.poll

import com.syrino.android.features.media.attachments.link.LinkAttachment
import com.syrino.android.features.media.attachments.link.LinkAttachmentModel

/** The state of a poll link attached to a post. */
class PollLinkAttachmentModel : LinkAttachmentModel() {
    lateinit var pollLinkAttachment: LinkAttachment
}
