package com.syrino.android.features.media.attachments.link.event

import app.dispatch3.ActionDispatcher

/** The default form of an event link; a tap opens the link unless the model has a click handler. */
class EventLinkAttachmentDefaultComponent(val model: EventLinkAttachmentModel) {
    val onClick = ActionDispatcher(this, 19)
}
