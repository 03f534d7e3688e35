package com.syrino.android.features.feed.components.events

/** The event info section's state; each state change gets the next version, for the view to catch up to. */
class EventInfoModel {
    var stateVersion = 0
        private set

    fun signalStateChanged() {
        stateVersion++
    }

    var isDetailMode = false
}
