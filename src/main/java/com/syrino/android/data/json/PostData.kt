package com.syrino.android.data.json

import java.io.Serializable

/** A post as the backend gives it; type is e.g. "post", "event", "article". */
open class PostData(val id: Long, val type: String, val spaceId: Long = 0, val authorId: Long = 0, val shareUrl: String = "", val createdAt: Long = 0, val predictedCompletionTime: Long = 0) : Serializable
