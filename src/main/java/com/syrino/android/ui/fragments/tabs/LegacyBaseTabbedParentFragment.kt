package com.syrino.android.ui.fragments.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.dispatch3.ActionDispatcher
import com.syrino.android.databinding.FragmentTabbedParentBinding
import com.syrino.android.ui.fragments.MBFragment
import tabs.TabPagerAdapter

/** A screen of tabs in a pager that does not swipe; the filter badge above it names the tab shown and switches tabs. */
open class LegacyBaseTabbedParentFragment : MBFragment() {
    class Tab(val title: String, val fragment: Fragment)

    val tabs = mutableListOf<Tab>()
    var tabAdapter: TabPagerAdapter? = null
    lateinit var binding: FragmentTabbedParentBinding
    var populated = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTabbedParentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = ActionDispatcher(this, 13).run()

    // Fills the screen once its tabs are set up.
    open fun onPopulateParent() {}
}
