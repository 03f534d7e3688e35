package com.syrino.android.features.drawer.components.collections

/** A space in the drawer's list; activityIndicatorState is its count of new activity, null when none. */
class FlexSpaceItemState(val id: Long, val activityIndicatorState: Int? = null)
