package com.syrino.android.features.search.models

import com.syrino.android.app.models.spaces.api.FlexSpace

/** A space found by search. */
class SearchResultFlexSpaceModel(val flexSpace: FlexSpace)
