package app.actions

import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.detail.components.ActionCardModel
import com.syrino.android.features.quiz.screens.QuizResultsFragment
import com.syrino.android.testing.AppRule
import com.syrino.android.testing.waitFor
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class QuizAttemptLoaderTest {
    @get:Rule val app = AppRule()

    private val card = ActionCardModel().apply { isBusy = true }

    @Test
    fun showsTheAttemptsResults() {
        val activity = app.startMainActivity()
        app.backend.put("/quizzes/12/attempt", """{"id": 70, "score": 75, "correctAnswers": 3, "totalQuestions": 4}""")
        MBApplication.scope.launch { QuizAttemptLoader(courseworkComposite(), 12, card).load() }
        waitFor("the results") { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is QuizResultsFragment }
        val results = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as QuizResultsFragment
        assertEquals("3 of 4 correct (75%)", (results.requireView() as TextView).text.toString())
        assertFalse(card.isBusy)
    }

    @Test
    fun showsTheErrorWhenTheAttemptIsMissing() {
        app.startMainActivity()
        MBApplication.scope.launch { QuizAttemptLoader(courseworkComposite(), 12, card).load() }
        waitFor("the error") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals("404 Not Found", message.text.toString())
        assertFalse(card.isBusy)
    }
}
