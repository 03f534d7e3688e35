package com.syrino.android.features.content.polls.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.content.shared.data.DraftPoll

/** The draft poll choice a choice row edits; onTextChanged hears its text change. */
class PollChoiceModel {
    var choice = DraftPoll.Choice()
    var onTextChanged: MNAction? = null

    fun signalTextChanged() {
        onTextChanged?.run()
    }
}
