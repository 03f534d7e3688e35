package com.syrino.android.ui.components

import com.syrino.android.app.callbacks.MNConsumer

/** Whether a collapsible container is open; a tap toggles it, with an animation pending until shown. */
class CollapsibleContainerModel {
    var isExpanded = false
    var pendingExpandCollapseAnimation = false
    var onExpansion: MNConsumer<Boolean>? = null

    fun toggle() {
        isExpanded = !isExpanded
        pendingExpandCollapseAnimation = true
    }

    // Tells the listener the container opened or closed; the animation is then under way.
    fun signalExpansionEvent() {
        pendingExpandCollapseAnimation = false
        onExpansion?.accept(isExpanded)
    }
}
