package com.syrino.android.features.feed.cards.prompt.profile.location

import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePrompt
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard

/** The large prompt card asking the member where they are; location is what they entered. */
class LargeLocationPromptCard(prompts: List<IndividualProfilePrompt>) : IndividualProfilePromptCard(prompts) {
    var location: String? = null
}
