package com.syrino.android.app.navigation.bottom

import com.google.android.material.tabs.TabLayout
import com.syrino.android.features.bottomtabs.views.BottomTabView

/** One tab of the bottom navigation: the TabLayout tab, the view drawn in it and its id. */
abstract class BottomNavigationTab(val tab: TabLayout.Tab, val bottomTabView: BottomTabView, val tabId: Int)
