package com.syrino.android.features.feed.components.coursework

/** The model of a coursework item's card: the item, whether it was visited, and its locked subtitle. */
class CourseworkCompositeModel(val courseItem: CourseItem) {
    var isVisited = false
    var lockedSub: String? = null
}
