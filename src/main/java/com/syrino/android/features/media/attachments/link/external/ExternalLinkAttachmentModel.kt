/*
 * Holds an external LinkAttachment; call signalClick() only when hasClickHandler() returns true.
 */
package com.syrino.android.features.media.attachments.link.external

import com.syrino.android.features.media.attachments.AttachmentModel
import com.syrino.android.features.media.attachments.LinkAttachment

class ExternalLinkAttachmentModel(val externalLinkAttachment: LinkAttachment) : AttachmentModel()
