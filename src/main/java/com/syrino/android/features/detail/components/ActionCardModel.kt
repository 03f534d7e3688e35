package com.syrino.android.features.detail.components

import com.syrino.android.app.callbacks.MNConsumer

/** State of a card with an action button: busy while the action's work runs. */
class ActionCardModel {
    var isBusy = false
    var isEnabled = true
    var onClick: MNConsumer<Any>? = null

    // A tap on the card hands its model to the click handler.
    fun signalClick() = onClick?.accept(this)

    fun markBusy() {
        isBusy = true
    }

    fun markIdle() {
        isBusy = false
    }
}
