package com.syrino.android.features.live.components

import android.content.Context

/** Whether the global live gallery is collapsed, and its height for that. */
class GlobalLiveGalleryModel {
    var isCollapsed = false
        private set

    fun toggleCollapsed(collapsed: Boolean) {
        isCollapsed = collapsed
    }

    val height get() = Height(if (isCollapsed) 96 else 240)

    class Height(private val dp: Int) {
        fun get(context: Context) = (dp * context.resources.displayMetrics.density).toInt()
    }
}
