package com.syrino.android.features.drawer.pages

/** What the drawer shows; switchNetworkIndicatorCount is the pending activity in the member's other networks. */
class NavigationDrawerState(val switchNetworkIndicatorCount: Int)
