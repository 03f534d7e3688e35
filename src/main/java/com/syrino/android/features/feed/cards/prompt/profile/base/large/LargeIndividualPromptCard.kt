package com.syrino.android.features.feed.cards.prompt.profile.base.large

import android.content.Context
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePrompt
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.large.transition.LargeTransitionPromptView

/** The large form of the profile prompt card. */
class LargeIndividualPromptCard(prompts: List<IndividualProfilePrompt>) : IndividualProfilePromptCard(prompts) {
    // The view of the card while it moves on to its next prompt.
    fun createTransitionView(context: Context) = LargeTransitionPromptView(context).apply { populateFromPrompt(this@LargeIndividualPromptCard) }
}
