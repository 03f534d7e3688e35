package com.syrino.android.data.json

/** A network category as the backend gives it. */
class CategoryData(val id: Long, val name: String)
