package com.syrino.android.features.search.components

import com.syrino.android.features.search.models.SearchResultCommentModel

/** A search result row for a comment. */
class SearchResultCommentComponent(val model: SearchResultCommentModel)
