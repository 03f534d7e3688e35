package com.syrino.android.app.component.viewpager

/** Which tab of a tab row is selected. */
class TabLayoutModel {
    var selectedTabIndex = 0
        private set

    fun setSelectedTab(index: Int, animate: Boolean) {
        selectedTabIndex = index
    }
}
