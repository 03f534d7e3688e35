package com.syrino.android.app.models.spaces.api

import com.syrino.android.features.live.models.LiveSpace

/** The live rooms that are on now. */
class LiveSpaces {
    val items = mutableListOf<LiveSpace>()
    val count get() = items.size
}
