package com.syrino.android.features.course.data

import com.syrino.android.features.course.constants.TableOfContentItemType

/** A course's sections and lessons as one flat list of rows, some of them hidden (folded sections). */
class TableOfContents(val flatItemsList: List<Item>) {
    class Item(val title: String, val type: TableOfContentItemType, val isVisible: Boolean = true)
}
