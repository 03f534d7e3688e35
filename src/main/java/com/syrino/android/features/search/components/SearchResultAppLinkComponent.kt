package com.syrino.android.features.search.components

import android.content.Context
import android.view.View
import app.callbacks.ClickDispatcher
import app.ui.lambdas.ComponentAction
import com.syrino.android.R
import com.syrino.android.features.search.models.SearchResultAppLinkModel

/** Its view is layout/component_search_result_app_link.xml; [binding] binds that view, [model] is the result it shows. */
class SearchResultAppLinkComponent(context: Context, val model: SearchResultAppLinkModel) {
    val rootView: View = View.inflate(context, R.layout.component_search_result_app_link, null)
    val binding by lazy(ComponentAction(this, 8))

    init {
        rootView.setOnClickListener(ClickDispatcher(this, 5))
    }
}
