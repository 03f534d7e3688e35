package com.syrino.android.data.json

/** One filter or sort that a feed offers. */
class FeedOptionData(val id: Long, val name: String)
