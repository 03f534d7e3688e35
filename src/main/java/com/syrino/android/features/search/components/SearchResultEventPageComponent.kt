package com.syrino.android.features.search.components

import androidx.lifecycle.LifecycleOwner
import com.syrino.android.features.search.models.SearchResultPageModel

/** A search result row for a page; its loading lives as long as [owner], the results screen. */
class SearchResultEventPageComponent(val model: SearchResultPageModel, owner: LifecycleOwner) : LifecycleOwner by owner
