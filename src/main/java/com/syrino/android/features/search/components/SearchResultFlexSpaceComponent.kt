package com.syrino.android.features.search.components

import android.content.Context
import android.view.View
import app.callbacks.ClickDispatcher
import app.ui.lambdas.ComponentAction
import com.syrino.android.R
import com.syrino.android.features.search.models.SearchResultFlexSpaceModel

/** Its view is layout/component_search_result_flex_space.xml; [binding] binds that view, [model] is the result it shows. */
class SearchResultFlexSpaceComponent(context: Context, val model: SearchResultFlexSpaceModel) {
    val rootView: View = View.inflate(context, R.layout.component_search_result_flex_space, null)
    val binding by lazy(ComponentAction(this, 13))

    init {
        rootView.setOnClickListener(ClickDispatcher(this, 10))
    }
}
