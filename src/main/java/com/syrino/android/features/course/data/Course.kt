package com.syrino.android.features.course.data

/** A course: coursework posts in order. */
class Course(val id: Long, val title: String)
