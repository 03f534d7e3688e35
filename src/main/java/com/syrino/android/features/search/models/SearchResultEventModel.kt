package com.syrino.android.features.search.models

import com.syrino.android.data.models.Event

/** An event found by search: one of its occurrences. */
class SearchResultEventModel(val event: Event)
