/*
 * Checks that a prompt set container shows one recycler row per prompt card, each row being the
 * complete view that matches its card's size. The test runs on a bare Activity built by
 * Robolectric rather than the app's main activity. It creates the container's view, sets it as the
 * content and lets layout finish before it reads the rows.
 */
package app.dispatch3

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSetCard
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSetContainerComponent
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSetContainerModel
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePrompt
import com.syrino.android.features.feed.cards.prompt.profile.base.large.LargeIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.large.complete.LargeCompletePromptView
import com.syrino.android.features.feed.cards.prompt.profile.base.small.SmallIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.small.complete.SmallCompletePromptView
import com.syrino.android.testing.idle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PromptCardAdapterTest {
    @Test
    fun oneRowPerPromptCardEachShowingItsCard() {
        // setup() drives the activity through its start-up lifecycle so it can hold content views.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val cards = listOf(
            LargeIndividualPromptCard(listOf(IndividualProfilePrompt("Photo"))),
            SmallIndividualPromptCard(listOf(IndividualProfilePrompt("Bio"))),
        )
        val set = ProfilePromptSetContainerComponent(ProfilePromptSetContainerModel(ProfilePromptSetCard("p1", cards)))
        // createView has to run before rootView is read below.
        set.createView(activity.layoutInflater)
        activity.setContentView(set.rootView)
        // idle() lets the RecyclerView lay out its children, otherwise childCount would have no
        // rows to map.
        idle()
        val recycler = set.rootView as RecyclerView
        assertEquals(2, recycler.adapter!!.itemCount)
        // Each recycler child wraps the card's view as its first child, so the rows list holds the
        // card views themselves.
        val rows = (0 until recycler.childCount).map { (recycler.getChildAt(it) as android.view.ViewGroup).getChildAt(0) }
        // measure(0, 0) passes UNSPECIFIED specs with size 0, so the measured width comes from the
        // row's own sizing.
        rows[0].measure(0, 0)
        // A large row is 85% of the screen width, computed with integer division. On a 1080 px
        // screen the expected width is 1080 * 85 / 100 = 918.
        assertEquals(activity.resources.displayMetrics.widthPixels * 85 / 100, rows[0].measuredWidth)
        // Each complete view's text is the prompt question followed by " complete", as in "Photo
        // complete" and "Bio complete".
        assertEquals("Photo complete", (rows[0] as LargeCompletePromptView).binding.builderCompletePrimaryTextView.text.toString())
        assertEquals("Bio complete", (rows[1] as SmallCompletePromptView).binding.smallBuilderCompleteTextView.text.toString())
    }
}
