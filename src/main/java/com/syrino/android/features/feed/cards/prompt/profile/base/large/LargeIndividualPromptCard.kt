package com.syrino.android.features.feed.cards.prompt.profile.base.large

import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePrompt
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard

/** The large form of the profile prompt card. */
class LargeIndividualPromptCard(prompts: List<IndividualProfilePrompt>) : IndividualProfilePromptCard(prompts)
