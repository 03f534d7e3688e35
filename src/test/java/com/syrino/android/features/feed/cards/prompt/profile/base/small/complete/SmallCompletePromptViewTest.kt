/*
 * Builds the small prompt card's complete view in a plain Robolectric activity and checks its two
 * states while advancing the main looper by hand. In the transition state the title reads Loading
 * with a spinner, and the card reaches prompt 1 after about a second. In the complete state the
 * title names the first prompt, the image ends on the completed circle after 500 ms, and a tap
 * moves on at once.
 */
package com.syrino.android.features.feed.cards.prompt.profile.base.small.complete

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.syrino.android.R
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePrompt
import com.syrino.android.features.feed.cards.prompt.profile.base.small.SmallIndividualPromptCard
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmallCompletePromptViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * lateinit because each test builds the view only after setting the card's state.
     */
    private lateinit var view: SmallCompletePromptView
    private val card = SmallIndividualPromptCard(listOf(IndividualProfilePrompt("Profile photo"), IndividualProfilePrompt("Bio")))
    /**
     * A getter, so it reads the title from whichever view the current test built.
     */
    private val title get() = view.binding.smallBuilderCompleteTextView

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun transitionStateShowsLoadingAndMovesOnAfterASecond() {
        card.isTransitionState = true
        view = card.createCompleteView(activity).also { activity.setContentView(it) }
        assertEquals("Loading", title.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.loading_button_progress_bar).visibility)
        // The tap comes before the timer runs out, yet the assertion expects promptIndex 1 after
        // both, not 2.
        title.performClick()
        advance(1100)
        assertEquals(1, card.promptIndex)
    }

    @Test
    fun completeStateNamesThePromptEndsOnTheCompletedCircleAndATapMovesOn() {
        view = card.createCompleteView(activity).also { activity.setContentView(it) }
        assertEquals("Profile photo complete", title.text.toString())
        advance(500)
        val image = view.findViewById<ImageView>(R.id.loading_button_image)
        // The image is compared by the drawable resource it was created from, read after the 500
        // ms have passed.
        assertEquals(R.drawable.checked_circle_completed, shadowOf(image.drawable).createdFromResId)
        title.performClick()
        // No time passes after the tap, so the move to prompt 1 is immediate.
        assertEquals(1, card.promptIndex)
    }
}
