package com.syrino.android.features.content.polls.components

import com.syrino.android.app.callbacks.MNAction

/** A draft poll choice being edited; onTextChanged hears its text change. */
class PollChoiceModel {
    class Choice(var text: String = "")

    var choice = Choice()
    var onTextChanged: MNAction? = null

    fun signalTextChanged() {
        onTextChanged?.run()
    }
}
