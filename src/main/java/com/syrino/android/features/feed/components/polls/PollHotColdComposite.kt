package com.syrino.android.features.feed.components.polls

import app.callbacks.CallbackDispatcher
import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData

/** A poll card's section for a poll asked as hot or cold. */
class PollHotColdComposite(pollComponent: PollComponent) : PollComposite(pollComponent) {
    val rootView by lazy { choiceButtons { CallbackDispatcher(this, 4).accept(null, ChoiceBodyData().apply { id = it.id; value = it.value }) } }
}
