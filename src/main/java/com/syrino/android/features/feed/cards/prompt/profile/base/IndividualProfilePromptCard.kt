package com.syrino.android.features.feed.cards.prompt.profile.base

import android.view.View
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSetCard

/**
 * A feed card that walks the member through their profile's prompts, one at a time. A card may be
 * given a transitionAction, which is handed the step that moves the card on.
 */
abstract class IndividualProfilePromptCard(val prompts: List<IndividualProfilePrompt>) {
    var transitionAction: MNConsumer<MNAction>? = null
    var promptIndex = 0
        private set

    val prompt get() = prompts[promptIndex]

    // Moves on to the next prompt.
    fun next() {
        promptIndex++
    }

    companion object {
        // Prompt cards take most of the screen's width, so the next card peeks in beside them.
        @JvmStatic
        fun getWidthMeasureSpec(view: View) =
            View.MeasureSpec.makeMeasureSpec(view.resources.displayMetrics.widthPixels * 85 / 100, View.MeasureSpec.EXACTLY)
    }

    // The set this card is shown in.
    lateinit var promptSet: ProfilePromptSetCard
}
