/*
 * Lists the names of a space's members and reloads them on Refresh. The adapter is made lazily by
 * DeferredProvider kind 6. It is given a loader that starts a coroutine in the fragment's
 * lifecycle scope, builds a fresh PeopleExplorerLoader for the space of the adapter's model, and
 * loads its first page. That page result goes to SwitchLambda kind 14, along with failed and an
 * action that rebuilds the names column and then runs done. onCreateView sets the loader before it
 * calls forceRefresh, and errors from that refresh show through DialogUtil.showError.
 */
package com.syrino.android.features.peopleexplorer.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import com.syrino.android.app.models.colors.MNColor
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.binding.DeferredProvider
import app.callbacks.dispatch.SwitchConsumer
import app.ui.lambdas3.ComponentBindingProvider
import com.syrino.android.R
import app.lambdas2.SwitchLambda
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.peopleexplorer.components.PeopleExplorerComposite
import com.syrino.android.features.peopleexplorer.models.PeopleExplorerLoader
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil
import kotlinx.coroutines.launch

/** The People Explorer's list of a space's members ("space_id", by default the network's). */
class PeopleExplorerListFragment : MBFragment() {
    /**
     * The Lazy itself, which adapter delegates to, so both give the same ComponentAdapter, made on
     * first use.
     */
    val lazyAdapter = lazy { DeferredProvider(this, 6)() as ComponentAdapter }
    val adapter by lazyAdapter
    /**
     * Made with the fragment, before any view exists; Refresh hands it to SwitchConsumer kind 7.
     */
    val recyclerComponent = RecyclerComponent(RecyclerModel())

    // Its plain view: the explorer's badge, Refresh (the list's pull to refresh) and the first page's member names, loaded anew on each refresh.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        // The badge is a pill on its own grey ground.
        addView(FrameLayout(context).apply { addView((ComponentBindingProvider(PeopleExplorerComposite(), 28)() as ViewComponent).wrappedView.also { SwitchLambda(it, MNColor.color_5, 20)(this) }) })
        addView(Button(context).apply { setText(R.string.refresh); setOnClickListener { SwitchConsumer(recyclerComponent, this@PeopleExplorerListFragment, 7).accept(null) } })
        // The names column, added to the layout as it is made. Each successful load clears it and
        // refills it.
        val names = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also(::addView)
        // Replaced on every onCreateView, and set before forceRefresh is called below.
        adapter.loader = { done, failed -> lifecycleScope.launch {
            // A new loader every time, so its page count starts at 0 and loadNextPage asks for
            // page 1. Only spaceId comes from the adapter's model, which must be a
            // PeopleExplorerLoader or the cast fails.
            val loader = PeopleExplorerLoader((adapter.model as PeopleExplorerLoader).spaceId)
            // Each item is read as a map's "name" entry. A missing name gives null text, and an
            // item that is not a Map fails the cast.
            SwitchLambda(MNAction { names.run { removeAllViews(); loader.data.forEach { addView(TextView(context).apply { text = (it as Map<*, *>)["name"] as String? }) } }; done.run() }, failed, 14)(loader.loadNextPage())
        } }
        // Forces a refresh while the view is still being built. Success does nothing more here;
        // failure shows an error dialog.
        adapter.forceRefresh({}, DialogUtil::showError)
    }
}
