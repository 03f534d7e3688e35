package com.syrino.android.features.flexspaces.data.pusher

/** The realtime event of a member joining a space. */
class UserJoinedSpaceEventData(val spaceId: Long, val userId: Long)
