package com.syrino.android.features.feed.cards.prompt.profile.base

import android.view.View
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import androidx.fragment.app.Fragment
import com.syrino.android.app.navigation.FragmentNavigator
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

    // The card's prompt is answered on its own screen.
    fun launchPromptFragment(fragment: Fragment) = FragmentNavigator.showFragment(fragment)

    // While in the transition state, the card moves on to its next prompt.
    var isTransitionState = false

    fun goToTransitionState() {
        isTransitionState = true
        transitionAction?.accept(MNAction { next() })
    }

    // The set this card is shown in.
    lateinit var promptSet: ProfilePromptSetCard
}
