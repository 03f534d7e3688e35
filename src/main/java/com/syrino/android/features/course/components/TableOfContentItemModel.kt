package com.syrino.android.features.course.components

import com.syrino.android.app.callbacks.MNAction

/** A table-of-contents row; its expand arrow runs onExpandItemClick. */
class TableOfContentItemModel {
    var onExpandItemClick: MNAction? = null

    fun signalExpandItemClickListener() {
        onExpandItemClick?.run()
    }
}
