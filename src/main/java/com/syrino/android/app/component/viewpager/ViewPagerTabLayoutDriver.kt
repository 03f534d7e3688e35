package com.syrino.android.app.component.viewpager

import app.lambda.adapters.DispatchingConsumer
import com.google.android.material.tabs.TabLayout

/** Keeps a tab layout's tabs in step with a pager's page titles. */
class ViewPagerTabLayoutDriver(val tabLayout: TabLayout, val titles: () -> List<String>) {
    // Run when the pager's pages change.
    val onPagerChanged = DispatchingConsumer(this, 2)

    fun refresh() {
        tabLayout.removeAllTabs()
        titles().forEach { tabLayout.addTab(tabLayout.newTab().setText(it)) }
    }
}
