package com.syrino.android.ui.components

import com.syrino.android.data.models.shared.Avatar

/** What an avatar bar shows and what a tap on an avatar does. */
class AvatarBarModel {
    var dataSource: AvatarBarDataSource? = null
        private set
    var showSideScrollArrows = false
    var onAvatarClickListener: ((Avatar) -> Unit)? = null

    fun setDataSource(source: AvatarBarDataSource) {
        dataSource = source
    }

    var isGone = false
        private set

    fun toggleGone(gone: Boolean) {
        isGone = gone
    }
}
