package com.syrino.android.features.feed.components.polls

import app.callbacks.CallbackDispatcher
import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData

/** A poll card's section for a poll asked as a percentage. */
class PollPercentageComposite(pollComponent: PollComponent) : PollComposite(pollComponent) {
    val rootView by lazy { choiceButtons { CallbackDispatcher(this, 6).accept(null, ChoiceBodyData().apply { id = it.id; value = it.value }) } }
}
