package com.syrino.android.features.peopleexplorer.views.fragments

import app.binding.DeferredProvider
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.fragments.MBFragment

/** The People Explorer's list of a space's members ("space_id", by default the network's). */
class PeopleExplorerListFragment : MBFragment() {
    val lazyAdapter = lazy { DeferredProvider(this, 6)() as ComponentAdapter }
    val adapter by lazyAdapter
}
