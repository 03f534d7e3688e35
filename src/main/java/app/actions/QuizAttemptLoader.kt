/*
 * Fetches one quiz attempt by id and shows either the results screen or an error dialog. In both
 * outcomes the action card's busy state is cleared before anything is shown.
 */
package app.actions

import com.syrino.android.app.network.CommandError
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.detail.components.ActionCardModel
import com.syrino.android.features.feed.components.coursework.CourseworkComposite
import com.syrino.android.features.quiz.data.QuizAttemptData
import com.syrino.android.features.quiz.screens.QuizResultsFragment
import com.syrino.android.ui.utils.DialogUtil

class QuizAttemptLoader(
    private val composite: CourseworkComposite,
    private val quizId: Long,
    private val cardModel: ActionCardModel
) {
    suspend fun load() {
        // Success data must be a QuizAttemptData and a failure's error must be a CommandError, or
        // the casts throw. The course and item card are read from the composite's model when the
        // result arrives.
        when (val result = composite.model.fetchQuizAttempt(quizId)) {
            is SimpleResult.Success -> {
                cardModel.markIdle()
                QuizResultsFragment.create(
                    composite.model.course,
                    composite.model.courseItemCard,
                    result.data as QuizAttemptData
                ).show()
            }
            is SimpleResult.Failure -> {
                cardModel.markIdle()
                DialogUtil.showError(result.error as CommandError)
            }
        }
    }
}
