package com.syrino.android.features.search.models

/** A page found by search (an event page or a space page), in the space it belongs to. */
class SearchResultPageModel(val spaceId: Long)
