package com.syrino.android.app.component.viewpager

import com.google.android.material.tabs.TabLayout

/** Keeps a tab layout's tabs in step with a pager's page titles. */
class ViewPagerTabLayoutDriver(val tabLayout: TabLayout, val titles: () -> List<String>) {
    fun refresh() {
        tabLayout.removeAllTabs()
        titles().forEach { tabLayout.addTab(tabLayout.newTab().setText(it)) }
    }
}
