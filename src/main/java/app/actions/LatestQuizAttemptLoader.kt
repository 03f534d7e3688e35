/*
 * Fetches the latest quiz attempt through the composite's model and populates the composite with
 * it on success, or with its no-attempt state on failure; load suspends until the fetch completes.
 */
package app.actions

import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.feed.components.coursework.CourseworkComposite
import com.syrino.android.features.quiz.data.QuizAttemptThinData

class LatestQuizAttemptLoader(private val composite: CourseworkComposite) {
    suspend fun load() {
        when (val result = composite.model.fetchLatestQuizAttempt()) {
            is SimpleResult.Success -> composite.populateWithAttempt(result.data as QuizAttemptThinData)
            is SimpleResult.Failure -> composite.populateWithoutAttempt()
        }
    }
}
