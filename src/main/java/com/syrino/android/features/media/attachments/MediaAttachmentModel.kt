package com.syrino.android.features.media.attachments

/** An image or video attachment's state. */
class MediaAttachmentModel : BaseAttachmentModel()
