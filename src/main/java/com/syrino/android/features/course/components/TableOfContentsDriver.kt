package com.syrino.android.features.course.components

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.TableOfContentsViewingMode
import com.syrino.android.features.course.data.Course
import com.syrino.android.features.course.data.TableOfContents
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel

/** Binds a course's table of contents into [recycler], one row component a position. */
class TableOfContentsDriver(private val course: Course, private val tableOfContents: TableOfContents, val viewingMode: TableOfContentsViewingMode) {
    val recycler = RecyclerComponent(RecyclerModel())
    var suppressEmptyState = false
    var noBottomMargin = false

    fun course() = course

    fun tableOfContents() = tableOfContents

    fun bindItem(item: TableOfContents.Item, component: TableOfContentItemComponent) {
        component.model.type = item.type
        component.model.title = MNString.fromString(item.title)
    }
}
