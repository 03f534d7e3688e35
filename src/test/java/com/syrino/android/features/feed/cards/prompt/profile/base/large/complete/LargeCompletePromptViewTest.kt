/*
 * Binds a large individual prompt card with two prompts, Photo and Bio, into its completed-state
 * view and checks the view's texts, visibility and taps. The activity and view are lazy, so each
 * test starts the main activity only when it first touches the view. The card is set up before
 * showComplete, because the texts shown come from its completion fields. Taps are checked for the
 * secondary action, for the next button moving promptIndex from 0 to 1, for the members page and
 * for a suggested member's profile.
 */
package com.syrino.android.features.feed.cards.prompt.profile.base.large.complete

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.syrino.android.R
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePrompt
import com.syrino.android.features.feed.cards.prompt.profile.base.large.LargeIndividualPromptCard
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.features.webui.WebUiFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.components.AvatarBarDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LargeCompletePromptViewTest : AppTest() {
    /**
     * Lazy, so the activity starts on first use inside a test.
     */
    private val activity by lazy { app.startMainActivity() }
    private val view by lazy { LargeCompletePromptView(activity) }
    private val card = LargeIndividualPromptCard(listOf(IndividualProfilePrompt("Photo"), IndividualProfilePrompt("Bio")))

    @Test
    fun secondaryActionShowsTheCheckAndItsButtonAndNextMovesOn() {
        var ran = false
        card.completeSubtitle = "Nice one"
        // The action's title is a string resource; only its callback is checked.
        card.completeSecondaryAction = ActionWithTitle(R.string.loading_title) { ran = true }
        card.showComplete(view)
        with(view.binding) {
            // The primary text is the current prompt's name, Photo, followed by complete.
            assertEquals("Photo complete", builderCompletePrimaryTextView.text.toString())
            assertEquals("Nice one", builderCompleteSecondaryTextView.text.toString())
            assertEquals(View.VISIBLE, builderCompleteImageView.root.visibility)
            // The check icon is found by id inside the image view's layout and compared by the
            // drawable resource it was created from.
            assertEquals(R.drawable.checked_circle_animation, shadowOf(view.findViewById<ImageView>(R.id.loading_button_image).drawable).createdFromResId)
            // Suggested members stay hidden because this test gives the card no members model.
            assertEquals(View.GONE, suggestedMembers.root.visibility)
            secondaryButton.performClick()
            assertTrue(ran)
            nextButton.performClick()
        }
        assertEquals(1, card.promptIndex)
    }

    @Test
    fun noSuggestedMembersOffersTheNetworksMembersPage() {
        // An empty members model hides the subtitle and makes the primary button open network 7's
        // members page.
        card.completeSuggestedMembersModel = AvatarBarDataSource()
        card.showComplete(view)
        assertEquals(View.GONE, view.binding.builderCompleteSecondaryTextView.visibility)
        view.binding.primaryButton.performClick()
        idle()
        assertEquals("/networks/7/members", (top() as WebUiFragment).path)
    }

    @Test
    fun suggestedMemberTapOpensTheirProfile() {
        card.completeSuggestedMembersModel = AvatarBarDataSource().apply { items.add(Avatar(5, "Ann")) }
        card.showComplete(view)
        // The first child of the suggested members bar is the avatar for Ann, id 5.
        val avatar = (view.binding.suggestedMembers.root as ViewGroup).getChildAt(0)
        avatar.performClick()
        waitFor("the profile") { (top() as? ProfileFragment)?.userId == 5L }
        // With a member listed, the primary button is hidden.
        assertEquals(View.GONE, view.binding.primaryButton.visibility)
    }
}
