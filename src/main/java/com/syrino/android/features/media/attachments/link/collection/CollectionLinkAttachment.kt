package com.syrino.android.features.media.attachments.link.collection

import com.syrino.android.features.media.attachments.LinkAttachment

/** A link to a collection of spaces. */
class CollectionLinkAttachment(url: String, val collectionId: Long) : LinkAttachment(url)
