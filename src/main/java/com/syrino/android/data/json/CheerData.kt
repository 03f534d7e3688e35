package com.syrino.android.data.json

/** A cheer on a post or comment; the backend marks the signed-in member's own. */
class CheerData(val isCurrentUserCheer: Boolean)
