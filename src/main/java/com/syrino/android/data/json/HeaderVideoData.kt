package com.syrino.android.data.json

/** A video shown at the head of a screen, as the backend gives it. */
class HeaderVideoData(val id: Long, val url: String)
