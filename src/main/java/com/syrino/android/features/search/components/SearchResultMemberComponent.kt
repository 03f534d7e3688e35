package com.syrino.android.features.search.components

import android.content.Context
import android.view.View
import app.callbacks.ClickDispatcher
import app.ui.lambdas.ComponentAction
import com.syrino.android.R
import com.syrino.android.features.search.models.SearchResultMemberModel

/** Its view is layout/component_search_result_member.xml; [binding] binds that view, [model] is the result it shows. */
class SearchResultMemberComponent(context: Context, val model: SearchResultMemberModel) {
    val rootView: View = View.inflate(context, R.layout.component_search_result_member, null)
    val binding by lazy(ComponentAction(this, 14))

    init {
        rootView.setOnClickListener(ClickDispatcher(this, 11))
    }
}
