/*
 * Builds the row for a poll search result: its layout is inflated at construction with no parent,
 * taps on the whole row go to a click dispatcher, and binding is made on first read.
 */
package com.syrino.android.features.search.components

import android.content.Context
import android.view.View
import app.callbacks.ClickDispatcher
import app.ui.lambdas.ComponentAction
import com.syrino.android.R
import com.syrino.android.features.search.models.SearchResultPollModel
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Its view is layout/component_search_result_poll.xml; [binding] binds that view, [model] is the result it shows. */
class SearchResultPollComponent(context: Context, val model: SearchResultPollModel) : BaseComponent() {
    override val rootView: View = View.inflate(context, R.layout.component_search_result_poll, null)
    val binding by lazy(ComponentAction(this, 15))

    init {
        // Runs after rootView is initialized, because that property is declared above this block.
        rootView.setOnClickListener(ClickDispatcher(this, 12))
    }
}
