package com.syrino.android.features.feed.cards.prompt.profile.base.small

import android.content.Context
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePrompt
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.small.complete.SmallCompletePromptView

/** The small form of the profile prompt card; in its transition state it is moving on to the next prompt. */
class SmallIndividualPromptCard(prompts: List<IndividualProfilePrompt>) : IndividualProfilePromptCard(prompts) {
    // The view of the card once its prompt is complete (or, in the transition state, loading the next).
    fun createCompleteView(context: Context) = SmallCompletePromptView(context).apply { populateFromPrompt(this@SmallIndividualPromptCard) }

    fun clearTransitionState(animated: Boolean) {
        isTransitionState = false
    }
}
