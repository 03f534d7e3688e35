package com.syrino.android.features.feed.components.polls

import com.syrino.android.features.feed.models.PollCard

/** A poll's state: busy while a vote is being sent. */
class PollModel {
    var isBusy = false

    fun markIdle() {
        isBusy = false
    }

    lateinit var cardModel: PollCard
}
