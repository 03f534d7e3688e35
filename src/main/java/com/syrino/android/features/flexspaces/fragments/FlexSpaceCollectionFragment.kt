/*
 * Holds the RecyclerComponent given to its constructor and gets the collection's id from its
 * arguments under "collectionId"; create supplies both.
 */
package com.syrino.android.features.flexspaces.fragments

import androidx.core.os.bundleOf
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.fragments.MBFragment

/** A collection of spaces, listed in [recyclerComponent]. */
class FlexSpaceCollectionFragment(val recyclerComponent: RecyclerComponent) : MBFragment() {
    companion object {
        /**
         * The list gets a fresh RecyclerModel, and the id goes into the bundle as a Long.
         */
        fun create(collectionId: Long) = FlexSpaceCollectionFragment(RecyclerComponent(RecyclerModel())).apply { arguments = bundleOf("collectionId" to collectionId) }
    }

    /**
     * As lateinit, it throws if read before it is assigned.
     */
    lateinit var componentAdapter: ComponentAdapter
}
