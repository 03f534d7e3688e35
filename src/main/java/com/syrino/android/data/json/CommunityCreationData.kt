package com.syrino.android.data.json

/** A network just made, and its host. */
class CommunityCreationData(val community: NetworkData, val user: UserData)
