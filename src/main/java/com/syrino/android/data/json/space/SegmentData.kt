package com.syrino.android.data.json.space

/** A segment of the network's members, as the backend gives it. */
class SegmentData(val id: Long, val title: String = "")
