package com.syrino.android.features.events.components.eventlistcard

import com.syrino.android.app.callbacks.MNAction

/** An event card in a list; its more button runs onMoreMenuClick. */
class EventListCardModel {
    var onMoreMenuClick: MNAction? = null

    fun signalMoreMenuClick() {
        onMoreMenuClick?.run()
    }
}
