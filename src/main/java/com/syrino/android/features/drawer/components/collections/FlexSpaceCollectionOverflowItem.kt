package com.syrino.android.features.drawer.components.collections

import app.lambdas3.ActionDispatcher

/** The "more" item at the end of a drawer space collection; tapping it runs clickHandler. */
class FlexSpaceCollectionOverflowItem(val clickHandler: () -> Unit) {
    fun onClick() {
        ActionDispatcher(this, 18)()
    }
}
