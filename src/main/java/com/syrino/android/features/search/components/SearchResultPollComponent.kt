package com.syrino.android.features.search.components

import com.syrino.android.features.search.models.SearchResultPollModel

/** A search result row for a poll. */
class SearchResultPollComponent(val model: SearchResultPollModel)
