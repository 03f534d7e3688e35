package com.syrino.android.data.models

import java.io.Serializable
import com.syrino.android.data.json.TagData

/** A tag that posts are filed under. */
class Tag(val id: Long, val name: String) : Serializable {
    companion object {
        @JvmStatic
        fun create(data: TagData) = Tag(data.id, data.name)
    }

    // The kind of space that the tag's posts belong to, as the dialogs name it.
    fun toSpaceType() = name
}
