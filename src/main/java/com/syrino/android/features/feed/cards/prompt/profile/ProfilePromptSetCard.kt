package com.syrino.android.features.feed.cards.prompt.profile

import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard
import com.syrino.android.features.feed.models.FeedCard

/** A feed card holding a row of profile prompt cards. */
class ProfilePromptSetCard(id: String, promptCards: List<IndividualProfilePromptCard>) : FeedCard(id) {
    var promptCards = promptCards
        private set

    init {
        promptCards.forEach { it.promptSet = this }
    }

    // Takes a card out of the set, as when the member dismisses it.
    fun dynamicRemovePrompt(card: IndividualProfilePromptCard) {
        promptCards = promptCards - card
    }
}
