package com.syrino.android.data.json

/** A post as the backend gives it. */
class PostData(val id: Long, val spaceId: Long, val authorId: Long, val shareUrl: String)
