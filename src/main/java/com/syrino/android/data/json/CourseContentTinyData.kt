package com.syrino.android.data.json

/** A course's post in short: its id and the kind of prompt it has ("quiz", ...). */
class CourseContentTinyData(val id: Long, val promptType: String)
