package com.syrino.android.ui.views

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import coil.load

/** Two avatars side by side, each loaded from its URL (an empty URL shows none); each image's tag is its URL. */
class DualStackedAvatarView(context: Context) : LinearLayout(context) {
    private val left = ImageView(context).also { addView(it) }
    private val right = ImageView(context).also { addView(it) }

    fun setLeftImageUrl(url: String?) = show(left, url)

    fun setRightImageUrl(url: String?) = show(right, url)

    private fun show(image: ImageView, url: String?) {
        image.tag = url
        image.load(url?.ifEmpty { null })
    }
}
