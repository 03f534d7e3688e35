package com.syrino.android.ui.components.recycler

/** How a recycler component behaves. */
class RecyclerModel {
    var enableNestedScrolling = false
    var swipeToRefreshEnabled = true
}
