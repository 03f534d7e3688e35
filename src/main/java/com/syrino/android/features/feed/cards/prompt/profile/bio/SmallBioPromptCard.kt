package com.syrino.android.features.feed.cards.prompt.profile.bio

import app.dispatch3.ActionDispatcher
import com.syrino.android.data.json.PromptData
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePrompt
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard
import com.syrino.android.features.profile.screens.AddMiniBioFragment

/** The small card prompting for a mini bio; a tap opens the bio editor with the card's prompt. */
class SmallBioPromptCard(prompts: List<IndividualProfilePrompt>) : IndividualProfilePromptCard(prompts) {
    val onClick = ActionDispatcher(this, 25)

    fun launchPromptFragment(fragment: AddMiniBioFragment) {
        fragment.setPrompt(PromptData(prompt.itemTypeText))
        fragment.show()
    }
}
