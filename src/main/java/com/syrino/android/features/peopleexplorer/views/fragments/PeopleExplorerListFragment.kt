package com.syrino.android.features.peopleexplorer.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.binding.DeferredProvider
import app.ui.lambdas3.ComponentBindingProvider
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.features.peopleexplorer.components.PeopleExplorerComposite
import com.syrino.android.features.peopleexplorer.models.PeopleExplorerLoader
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil
import kotlinx.coroutines.launch

/** The People Explorer's list of a space's members ("space_id", by default the network's). */
class PeopleExplorerListFragment : MBFragment() {
    val lazyAdapter = lazy { DeferredProvider(this, 6)() as ComponentAdapter }
    val adapter by lazyAdapter

    // Its plain view: the explorer's badge and the first page's member names, loaded anew on each refresh.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        addView((ComponentBindingProvider(PeopleExplorerComposite(), 28)() as ViewComponent).wrappedView)
        val names = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also(::addView)
        adapter.loader = { done, failed -> lifecycleScope.launch {
            val loader = PeopleExplorerLoader((adapter.model as PeopleExplorerLoader).spaceId)
            when (val result = loader.loadNextPage()) {
                is PageLoadResult.Error -> failed.accept(result.error)
                else -> names.run { removeAllViews(); loader.data.forEach { addView(TextView(context).apply { text = (it as Map<*, *>)["name"] as String? }) }; done.run() }
            }
        } }
        adapter.forceRefresh({}, DialogUtil::showError)
    }
}
