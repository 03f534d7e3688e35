package com.syrino.android.features.feed.components.coursework

/** An item of a course; completionCriteria name what completes it, such as "visited". */
class CourseItem(private val completionCriteria: List<String>) {
    fun hasCompletionCriteria(criterion: String) = criterion in completionCriteria
}
