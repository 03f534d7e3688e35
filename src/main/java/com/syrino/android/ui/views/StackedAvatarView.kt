package com.syrino.android.ui.views

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import coil.load

/** Avatars side by side, each an image loaded from its URL. */
class StackedAvatarView(context: Context) : LinearLayout(context) {
    enum class BorderStyle { NONE }

    enum class Size(val dp: Int) { LARGE(80) }

    fun setAvatars(urls: List<String?>, size: Size) {
        val px = (size.dp * resources.displayMetrics.density).toInt()
        urls.forEach { url -> addView(ImageView(context).apply { load(url) }, LayoutParams(px, px)) }
    }
}
