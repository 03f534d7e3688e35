package com.syrino.android.features.search.components

import com.syrino.android.features.search.models.SearchResultMemberModel

/** A search result row for a member. */
class SearchResultMemberComponent(val model: SearchResultMemberModel)
