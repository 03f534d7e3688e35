package com.syrino.android.data.models.shared

/** A member as an avatar shows them. */
class Avatar(val id: Long, val name: String)
