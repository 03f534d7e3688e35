/*
 * Holds one row's state: it starts as a SECTION with the bottom fade-out on, and gone() can only
 * turn isGone on, never back off.
 */
package com.syrino.android.features.course.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.course.constants.TableOfContentItemType

/** A table-of-contents row; its expand arrow runs onExpandItemClick. */
class TableOfContentItemModel {
    var onExpandItemClick: MNAction? = null

    /**
     * Does nothing while no handler is set.
     */
    fun signalExpandItemClickListener() {
        onExpandItemClick?.run()
    }

    var type = TableOfContentItemType.SECTION
    var title: MNString? = null
    var showBottomFadeOut = true
    var isGone = false
        private set

    fun gone() {
        isGone = true
    }
}
