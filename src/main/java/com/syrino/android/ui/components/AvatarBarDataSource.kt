package com.syrino.android.ui.components

import com.syrino.android.data.models.shared.Avatar

/** The avatars an avatar bar shows; cards fill items as the members arrive. */
open class AvatarBarDataSource {
    val items = mutableListOf<Avatar>()

    val isSourceEmpty get() = items.isEmpty()

    fun clear() = items.clear()
}
