package com.syrino.android.data.json

/** A cheer on a post; the backend gives its id and creation time. */
class CheerData(var id: Long = 0, var createdAt: String? = null)
