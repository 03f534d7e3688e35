/*
 * Builds the row for a page search result using the article layout: it is inflated at
 * construction, taps go to a click dispatcher, and lifecycle queries are answered by the owner
 * passed in.
 */
package com.syrino.android.features.search.components

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.callbacks.ClickDispatcher
import app.ui.lambdas.ComponentAction
import com.syrino.android.R
import com.syrino.android.features.search.models.SearchResultPageModel
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Its view is layout/component_search_result_article.xml; [binding] binds that view, [model] is the result it shows. */
class SearchResultSpacePageComponent(context: Context, val model: SearchResultPageModel, owner: LifecycleOwner) : BaseComponent(), LifecycleOwner by owner {
    override val rootView: View = View.inflate(context, R.layout.component_search_result_article, null)
    /**
     * Made on first read, not in the constructor.
     */
    val binding by lazy(ComponentAction(this, 19))

    init {
        // Set in init so rootView already exists.
        rootView.setOnClickListener(ClickDispatcher(this, 14))
    }
}
