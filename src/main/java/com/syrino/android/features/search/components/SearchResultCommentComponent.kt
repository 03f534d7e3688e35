package com.syrino.android.features.search.components

import android.content.Context
import android.view.View
import app.callbacks.ClickDispatcher
import app.ui.lambdas.ComponentAction
import com.syrino.android.R
import com.syrino.android.features.search.models.SearchResultCommentModel

/** Its view is layout/component_search_result_comment.xml; [binding] binds that view, [model] is the result it shows. */
class SearchResultCommentComponent(context: Context, val model: SearchResultCommentModel) {
    val rootView: View = View.inflate(context, R.layout.component_search_result_comment, null)
    val binding by lazy(ComponentAction(this, 10))

    init {
        rootView.setOnClickListener(ClickDispatcher(this, 7))
    }
}
