package com.syrino.android.features.media.attachments.link.plan

import com.syrino.android.features.media.attachments.link.LinkAttachment
import com.syrino.android.features.media.attachments.link.LinkAttachmentModel

/** The state of a plan link attached to a post. */
class PlanLinkAttachmentModel : LinkAttachmentModel() {
    lateinit var planLinkAttachment: LinkAttachment
}
