package com.syrino.android.data.models

import java.io.Serializable

/** A tag that posts are filed under. */
class Tag(val id: Long, val name: String) : Serializable {
    // The kind of space that the tag's posts belong to, as the dialogs name it.
    fun toSpaceType() = name
}
