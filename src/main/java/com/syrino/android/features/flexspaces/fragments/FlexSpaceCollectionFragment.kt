package com.syrino.android.features.flexspaces.fragments

import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.fragments.MBFragment

/** A collection of spaces, listed in [recyclerComponent]. */
class FlexSpaceCollectionFragment(val recyclerComponent: RecyclerComponent) : MBFragment() {
    lateinit var componentAdapter: ComponentAdapter
}
