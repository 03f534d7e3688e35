/*
 * Binds a TabLayout tab and its view as the bottom tab with id 1.
 */
package com.syrino.android.app.navigation.bottom

import com.google.android.material.tabs.TabLayout
import com.syrino.android.features.bottomtabs.views.BottomTabView

class ChatTab(tab: TabLayout.Tab, bottomTabView: BottomTabView) : BottomNavigationTab(tab, bottomTabView, 1)
