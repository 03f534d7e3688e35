package com.syrino.android.features.media.attachments.image

import android.widget.ImageView
import app.callbacks.CallbackDispatcher2
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.media.attachments.MediaAttachmentModel

/** An image attached to a post; a tap on it shows it full size. */
class ImageAttachment(private val imageUrl: String) {
    fun getImageUrl() = imageUrl

    val rootView = ImageView(MBApplication.instance).apply { setOnClickListener { CallbackDispatcher2(this@ImageAttachment, 14).accept(MediaAttachmentModel()) } }
}
