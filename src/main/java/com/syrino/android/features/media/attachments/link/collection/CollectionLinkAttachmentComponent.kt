package com.syrino.android.features.media.attachments.link.collection

import app.dispatch3.ActionDispatcher

/** A collection link; a tap opens the collection unless the model has a click handler. */
class CollectionLinkAttachmentComponent(val model: CollectionLinkAttachmentModel) {
    val onClick = ActionDispatcher(this, 14)
}
