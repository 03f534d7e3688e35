package com.syrino.android.features.live.components

import com.syrino.android.features.live.models.LiveSpace

/** A live room in the global live gallery, shown collapsed or expanded. */
class GlobalLiveItemModel(val liveSpace: LiveSpace, val isCollapsed: Boolean)
