package com.syrino.android.features.detail.components

/** State of a card with an action button: busy while the action's work runs. */
class ActionCardModel {
    var isBusy = false

    fun markIdle() {
        isBusy = false
    }
}
