/*
 * Gives a CollectionLinkAttachment the click-handler state shared by AttachmentModel.
 */
package com.syrino.android.features.media.attachments.link.collection

import com.syrino.android.features.media.attachments.AttachmentModel

class CollectionLinkAttachmentModel(val collectionAttachment: CollectionLinkAttachment) : AttachmentModel()
