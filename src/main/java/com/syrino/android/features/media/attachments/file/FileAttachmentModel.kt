/*
 * Pairs a FileAttachment with the click-handler state of AttachmentModel.
 */
package com.syrino.android.features.media.attachments.file

import com.syrino.android.features.media.attachments.AttachmentModel

class FileAttachmentModel(val fileAttachment: FileAttachment) : AttachmentModel()
