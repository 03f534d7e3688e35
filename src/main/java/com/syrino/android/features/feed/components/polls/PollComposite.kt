package com.syrino.android.features.feed.components.polls

import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData

/** The poll section of a post card. */
class PollComposite(val pollComponent: PollComponent) {
    // The backend has the member's vote: the poll shows it and takes taps again.
    fun onVoteSubmitted(choice: ChoiceBodyData) {
        pollComponent.model.votedChoiceId = choice.choiceId
        pollComponent.model.markIdle()
    }
}
