package com.syrino.android.features.detail.components

import com.syrino.android.app.callbacks.MNConsumer

/** State of the card that leads to the next post: busy while navigating, dirty when it must be drawn again. */
class PostNavigationCardModel {
    var isBusy = false
    var isDirty = false
    var onClick: MNConsumer<Any>? = null

    // A tap on the card hands its model to the click handler.
    fun click() = onClick?.accept(this)

    fun markBusy() {
        isBusy = true
    }

    fun markIdle() {
        isBusy = false
    }

    fun markDirty() {
        isDirty = true
    }
}
