package com.syrino.android.features.course.components

import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.features.course.data.Course

/** What a table of contents shows: a course of a space. */
class TableOfContentsDriver(val course: Course, val space: OwnableSpace)
