/*
 * Runs the large card's transition view in a plain Robolectric activity, without the app test
 * setup, and advances the main looper by hand to check timing. With a transition action set, the
 * card hands over a step, and running that step swaps the spinner for the check and moves to the
 * next prompt within 500 ms. Without an action the card moves on by itself, still on prompt 0 at
 * 900 ms and on prompt 1 by 1500 ms.
 */
package com.syrino.android.features.feed.cards.prompt.profile.base.large.transition

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePrompt
import com.syrino.android.features.feed.cards.prompt.profile.base.large.LargeIndividualPromptCard
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class LargeTransitionPromptViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val card = LargeIndividualPromptCard(listOf(IndividualProfilePrompt("Photo"), IndividualProfilePrompt("Bio")))
    /**
     * A getter, so the spinner is looked up in the current content view each time it is read.
     */
    private val spinner get() = activity.findViewById<ProgressBar>(R.id.loading_button_progress_bar)

    /**
     * idleFor moves the paused main looper's clock forward and runs whatever falls due.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun theCardsTransitionActionSwapsTheSpinnerForTheCheckThenMovesOn() {
        var step: MNAction? = null
        // Captures the step the card passes instead of running it, so the test decides when it
        // runs.
        card.transitionAction = MNConsumer { step = it }
        activity.setContentView(card.createTransitionView(activity))
        assertEquals(View.VISIBLE, spinner.visibility)
        step!!.run()
        advance(500)
        assertEquals(View.GONE to 1, spinner.visibility to card.promptIndex)
    }

    @Test
    fun withoutATransitionActionTheCardMovesOnAfterASecond() {
        activity.setContentView(card.createTransitionView(activity))
        // 900 ms and then 600 more place the move between 900 and 1500 ms.
        advance(900)
        assertEquals(0, card.promptIndex)
        advance(600)
        assertEquals(1, card.promptIndex)
    }
}
