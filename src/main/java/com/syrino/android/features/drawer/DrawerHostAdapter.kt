/*
 * Serves the drawer host's pages from a fragment list built once by a dispatcher. Both the count
 * and each page come from that list.
 */
package com.syrino.android.features.drawer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.lambdas3.ActionDispatcher
import com.syrino.android.features.drawer.pages.NavigationDrawerFragment

/** Pages of the drawer host: the navigation drawer alone. */
class DrawerHostAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * A Lazy that this adapter itself never reads.
     */
    val drawerFragmentLazy = lazy { NavigationDrawerFragment() }
    @Suppress("UNCHECKED_CAST")
    private val fragments by lazy { ActionDispatcher(this, 6)() as List<NavigationDrawerFragment> }

    /**
     * The first call builds the list, and later calls reuse it.
     */
    override fun getItemCount() = fragments.size

    /**
     * Returns the stored instance for the position. position must lie in 0 until getItemCount, or
     * the list throws.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
