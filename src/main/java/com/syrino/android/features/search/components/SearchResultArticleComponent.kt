package com.syrino.android.features.search.components

import com.syrino.android.features.search.models.SearchResultPostModel

/** A search result row for a post. */
class SearchResultArticleComponent(val model: SearchResultPostModel)
