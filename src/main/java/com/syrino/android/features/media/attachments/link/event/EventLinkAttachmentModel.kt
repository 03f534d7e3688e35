/*
 * Wraps any LinkAttachment, not an event-specific type, with AttachmentModel's click-handler
 * state.
 */
package com.syrino.android.features.media.attachments.link.event

import com.syrino.android.features.media.attachments.AttachmentModel
import com.syrino.android.features.media.attachments.LinkAttachment

class EventLinkAttachmentModel(val eventLinkAttachment: LinkAttachment) : AttachmentModel()
