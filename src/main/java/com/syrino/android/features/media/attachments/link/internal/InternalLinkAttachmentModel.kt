/*
 * Holds an internal LinkAttachment, the same base type the event and external models hold.
 */
package com.syrino.android.features.media.attachments.link.internal

import com.syrino.android.features.media.attachments.AttachmentModel
import com.syrino.android.features.media.attachments.LinkAttachment

class InternalLinkAttachmentModel(val internalLinkAttachment: LinkAttachment) : AttachmentModel()
