package com.syrino.android.features.search.components

import com.syrino.android.features.search.models.SearchResultEventModel

/** A search result row for an event. */
class SearchResultEventComponent(val model: SearchResultEventModel)
