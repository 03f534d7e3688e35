package com.syrino.android.features.course.data

/** A course's progress and its content, fetched together. */
class CourseProgressAndContent(val courseProgressData: Any?, val courseContent: Any?)
