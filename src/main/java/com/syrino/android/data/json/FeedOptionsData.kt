package com.syrino.android.data.json

/** The filters and sorts that a feed offers. */
class FeedOptionsData(val filters: List<FeedOptionData>, val sorts: List<FeedOptionData>)
