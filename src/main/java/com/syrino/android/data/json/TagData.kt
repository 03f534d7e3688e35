package com.syrino.android.data.json

/** A tag as the backend gives it. */
class TagData(val id: Long, val name: String)
