package com.syrino.android.features.content.polls.components

import com.syrino.android.features.content.shared.data.DraftPoll

/** The draft poll choice a choice row edits. */
class PollChoiceModel {
    var choice: DraftPoll.Choice? = null
}
