package com.syrino.android.features.feed.cards.prompt.profile.base

/** The prompt card a container shows. */
class IndividualProfilePromptContainerModel {
    var card: IndividualProfilePromptCard? = null
        private set

    fun setCard(card: IndividualProfilePromptCard) {
        this.card = card
    }
}
