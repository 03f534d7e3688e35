/*
 * Collects avatar URLs in insertion order with a size that starts as LARGE; both builders return
 * the model for chaining.
 */
package com.syrino.android.features.content.shared

import com.syrino.android.ui.views.StackedAvatarView

/** The avatars a StackedAvatarComponent shows and their size. */
class StackedAvatarModel {
    /**
     * Null URLs are kept, one entry per avatar.
     */
    val avatars = mutableListOf<String?>()
    var size = StackedAvatarView.Size.LARGE
        private set

    fun addAvatar(url: String?, border: StackedAvatarView.BorderStyle) = apply { avatars += url }

    fun setSize(size: StackedAvatarView.Size) = apply { this.size = size }
}
