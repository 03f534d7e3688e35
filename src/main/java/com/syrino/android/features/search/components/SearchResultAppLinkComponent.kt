package com.syrino.android.features.search.components

import com.syrino.android.features.search.models.SearchResultAppLinkModel

/** A search result row for a link into the app. */
class SearchResultAppLinkComponent(val model: SearchResultAppLinkModel)
