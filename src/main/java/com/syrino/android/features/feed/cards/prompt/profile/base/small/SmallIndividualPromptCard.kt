package com.syrino.android.features.feed.cards.prompt.profile.base.small

import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePrompt
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard

/** The small form of the profile prompt card; in its transition state it is moving on to the next prompt. */
class SmallIndividualPromptCard(prompts: List<IndividualProfilePrompt>) : IndividualProfilePromptCard(prompts) {
    var isTransitionState = false
}
