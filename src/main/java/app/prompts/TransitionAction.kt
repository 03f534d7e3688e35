package app.prompts

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard

/** Moves a prompt card on to its next prompt at the end of its transition. */
class TransitionAction(private val card: IndividualProfilePromptCard) : MNAction {
    override fun runThrows() = card.next()
}
