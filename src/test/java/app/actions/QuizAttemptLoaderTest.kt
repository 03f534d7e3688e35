/*
 * Checks what tapping a loaded attempt on the coursework card leads to. With the single-attempt
 * endpoint stubbed, the results screen opens with its summary text. Without it, an error dialog
 * shows. In both cases the attempt card must end up no longer busy.
 */
package app.actions

import android.widget.TextView
import com.syrino.android.features.quiz.screens.QuizResultsFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.dialogText
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class QuizAttemptLoaderTest : AppTest() {
    // Shows the card with its latest attempt and taps the attempt, as CommentCallback kind 0 handles it.
    private fun tapAttempt() = courseworkComposite().apply {
        app.backend.put("/quizzes/12/attempts/latest", """{"id": 70, "score": 75}""")
        show()
        waitFor("the attempt") { attempt != null }
        attemptCard.signalClick()
    }

    @Test
    fun showsTheAttemptsResults() {
        val activity = app.startMainActivity()
        // Only the single-attempt path is stubbed here; the helper adds the latest-attempt stub,
        // so both requests behind the tap are answered.
        app.backend.put("/quizzes/12/attempt", """{"id": 70, "score": 75, "correctAnswers": 3, "totalQuestions": 4}""")
        val composite = tapAttempt()
        waitFor("the results") { top() is QuizResultsFragment }
        val results = top() as QuizResultsFragment
        assertEquals("3 of 4 correct (75%)", (results.requireView() as TextView).text.toString())
        assertFalse(composite.attemptCard.isBusy)
    }

    @Test
    fun showsTheErrorWhenTheAttemptIsMissing() {
        app.startMainActivity()
        val composite = tapAttempt()
        waitFor("the error") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("404 Not Found", dialogText())
        assertFalse(composite.attemptCard.isBusy)
    }
}
