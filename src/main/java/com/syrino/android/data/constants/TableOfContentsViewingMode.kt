package com.syrino.android.data.constants

/** How a course's table of contents is shown: whole (hidden rows left out) or as a preview. */
enum class TableOfContentsViewingMode {
    FULL, PREVIEW;

    companion object {
        @JvmStatic
        fun isFull(mode: TableOfContentsViewingMode?) = mode == FULL
    }
}
