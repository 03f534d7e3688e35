package com.syrino.android.features.search.components

import com.syrino.android.features.search.models.SearchResultFlexSpaceModel

/** A search result row for a space. */
class SearchResultFlexSpaceComponent(val model: SearchResultFlexSpaceModel)
