/*
 * Robolectric tests for the coursework card's clicks. They cover opening the quiz directly or
 * after the gated-community dialog, and marking an item complete. They also cover moving to the
 * next post through the navigation card, with the test backend supplying or lacking that post.
 */
package app.actions

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.syrino.android.R
import com.syrino.android.data.json.CourseContentTinyData
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.dialogText
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class CourseworkNavigationCallbackTest : AppTest() {
    /**
     * A card for quiz post 12 whose host community has a name, so attempt taps go through the
     * gated dialog.
     */
    private val composite = courseworkComposite()

    /**
     * Starts the main activity and returns a lookup that yields the top fragment only when it is a
     * QuizFragment.
     */
    private fun quizOnTop() = app.startMainActivity().let { { top() as? QuizFragment } }

    @Test
    fun withoutAnAttemptATapOpensTheQuiz() {
        val top = quizOnTop()
        // An empty host name means no gated dialog, so the tap opens the quiz right away.
        val composite = courseworkComposite(hostSiloName = "")
        composite.populateWithoutAttempt()
        composite.attemptCard.signalClick()
        idle()
        assertEquals(12L, top()!!.courseItemCard.postId)
    }

    @Test
    fun markingCompleteSavesItAndReloadsThePost() {
        app.startMainActivity()
        app.backend.put("/posts/12", """{"id": 12, "spaceId": 21, "authorId": 1}""")
        composite.completionCard.signalClick()
        waitFor("the reload") { composite.model.courseItemCard.post != null }
        // The completion body the app sent is read back from the test backend.
        assertEquals("true", app.backend.get("/posts/12/completion")!!.asJsonObject["completed"].toString())
    }

    @Test
    fun theNavigationCardOpensTheNextPostOrShowsTheFailure() {
        val top = quizOnTop()
        val card = composite.postNavigationCard.model
        composite.model.nextPost = CourseContentTinyData(13, "quiz")
        app.backend.put("/posts/13", """{"id": 13, "spaceId": 21, "authorId": 1}""")
        card.click()
        // The card stays busy while the next post loads and is idle once it has opened.
        assertTrue(card.isBusy)
        waitFor("the next post") { top()?.courseItemCard?.postId == 13L }
        assertFalse(card.isBusy)

        // Post 14 has no backend entry, so this load fails with 404.
        composite.model.nextPost = CourseContentTinyData(14, "quiz")
        card.click()
        waitFor("the error") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("404 Not Found", dialogText())
        assertFalse(card.isBusy)
        // After the failure the card is idle again but marked dirty.
        assertTrue(card.isDirty)
    }

    @Test
    fun theGatedSiloDialogLeadsOnToTheQuiz() {
        val top = quizOnTop()
        composite.populateWithoutAttempt()
        composite.attemptCard.signalClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The title names the card's community, Seed Circle, and the body names the host, Garden
        // Club.
        assertEquals("Seed Circle is a separate community", dialogText(androidx.appcompat.R.id.alertTitle))
        assertEquals("This course is hosted in Garden Club. Proceed there?", dialogText())
        // Pressing the positive button continues to the quiz for post 12.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(12L, top()!!.courseItemCard.postId)
    }
}
