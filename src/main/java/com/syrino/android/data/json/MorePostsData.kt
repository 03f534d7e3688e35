package com.syrino.android.data.json

/** The coursework post after the current one. */
class MorePostsData(val next: CourseContentTinyData)
