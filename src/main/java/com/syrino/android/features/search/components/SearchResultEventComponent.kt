/*
 * Shows an event search result. The view is inflated when the object is built, binding is created
 * on first read, and a tap on the view goes to ClickDispatcher(this, 8).
 */
package com.syrino.android.features.search.components

import android.content.Context
import android.view.View
import app.callbacks.ClickDispatcher
import app.ui.lambdas.ComponentAction
import com.syrino.android.R
import com.syrino.android.features.search.models.SearchResultEventModel
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Its view is layout/component_search_result_event.xml; [binding] binds that view, [model] is the result it shows. */
class SearchResultEventComponent(context: Context, val model: SearchResultEventModel) : BaseComponent() {
    override val rootView: View = View.inflate(context, R.layout.component_search_result_event, null)
    val binding by lazy(ComponentAction(this, 11))

    init {
        // rootView is declared above this init block, so it already exists when the listener is
        // set.
        rootView.setOnClickListener(ClickDispatcher(this, 8))
    }
}
