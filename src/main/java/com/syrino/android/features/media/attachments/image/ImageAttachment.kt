package com.syrino.android.features.media.attachments.image

/** An image attached to a post. */
class ImageAttachment(private val imageUrl: String) {
    fun getImageUrl() = imageUrl
}
