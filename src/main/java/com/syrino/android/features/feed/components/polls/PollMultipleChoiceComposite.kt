package com.syrino.android.features.feed.components.polls

import app.callbacks.CallbackDispatcher

/** A poll card's section for a poll asked as multiple choice. */
class PollMultipleChoiceComposite(pollComponent: PollComponent) : PollComposite(pollComponent) {
    val rootView by lazy { choiceButtons { CallbackDispatcher(this, 5).accept(null, it) } }
}
