package com.syrino.android.features.feed.cards.prompt.profile.segment

import app.dispatch5.CallbackDispatcher
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePrompt
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard

/** The large prompt card asking which segment the member is in; once complete it suggests members. */
class LargeSegmentPromptCard(prompts: List<IndividualProfilePrompt>) : IndividualProfilePromptCard(prompts) {
    val completeSuggestedMembersModel = SegmentSuggestedMembersDataSource()

    init {
        transitionAction = CallbackDispatcher(this, 7)
    }
}
