package com.syrino.android.features.live.models

/** The live rooms on now across the network, as loaded page by page. */
class GlobalLiveSpaces : ArrayList<Any?>()
