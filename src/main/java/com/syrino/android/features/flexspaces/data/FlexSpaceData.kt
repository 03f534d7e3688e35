package com.syrino.android.features.flexspaces.data

/** A space as the backend gives it, with whether the signed-in member belongs to it. */
class FlexSpaceData(val id: Long, val name: String, val isMember: Boolean) {
    var isHost = false
    var isModerator = false
}
