/*
 * Builds a search field over a hashtag list. When the view is created, the list is filled with one
 * page of the space's highlighted hashtags. Each later text change sends a new hashtag query for
 * the space, and its results reach the same shared adapter through the same kind of callbacks. The
 * lazy fields form a chain, factory then model then highlighted source, which is first resolved
 * when the view is created.
 */
package com.syrino.android.features.hashtags.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.handlers2.DispatchConsumer
import app.lambdas.SwitchingAction
import app.lambdas3.ActionDispatcher
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.hashtags.adapters.HashtagAdapter
import com.syrino.android.features.hashtags.models.HashtabModel
import com.syrino.android.features.search.HighlightedHashtags
import com.syrino.android.ui.fragments.MBFragment

/** A space's hashtags tab, for its "space" argument. */
class HashtabFragment : MBFragment() {
    val modelFactory by lazy { ActionDispatcher(this, 19)() as HashtabModel.Factory }
    val viewModel by lazy { HashtabModel(modelFactory.space) }
    val adapter = HashtagAdapter()
    // The hashtags the space highlights, a page of which the list shows until a search.
    val highlighted by lazy { SwitchingAction(modelFactory.useCase, viewModel, 10)() as HighlightedHashtags }

    // A field that searches the space's hashtags into the list below; done opens the space's search with its text.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(EditText(context).apply {
            // Single line, so the keyboard's action key reaches the editor-action listener instead
            // of inserting a newline.
            setSingleLine()
            doAfterTextChanged {
                val query = it.toString()
                // Sends one request per edit, each carrying its own query text; nothing here
                // cancels earlier requests.
                NetworkPresenter.getHashtags(viewModel.space.id, query, app.handlers.ActionDispatcher(query, adapter, 12), DispatchConsumer(adapter, 7))
            }
            setOnEditorActionListener { _, _, _ -> DispatchConsumer(this@HashtabFragment, 24).accept(text.toString()); true }
        })
        // The qualifier is needed because inside apply a bare adapter means the RecyclerView's own
        // property.
        addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = this@HashtabFragment.adapter })
        NetworkPresenter.getHighlightedHashtags(highlighted.spaceId, highlighted.paginator.pageSize, app.handlers.ActionDispatcher("", adapter, 12), DispatchConsumer(adapter, 7))
    }
}
