package com.syrino.android.data.json

/** A cheer on a post or comment; the backend marks the signed-in member's own and gives its id and creation time. */
class CheerData(val isCurrentUserCheer: Boolean) {
    var id = 0L
    var createdAt: String? = null
}
