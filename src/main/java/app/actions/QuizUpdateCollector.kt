/*
 * Reacts to one event at a time, refreshing the coursework's item card only for a quiz-updated
 * event about that card; all other events are ignored.
 */
package app.actions

import com.syrino.android.app.events.Event
import com.syrino.android.features.feed.components.coursework.CourseworkComposite
import com.syrino.android.features.quiz.realtime.QuizUpdatedEvent
import com.syrino.android.presenters.utils.RxUtil
import com.syrino.android.ui.fragments.MBFragment

class QuizUpdateCollector(
    private val composite: CourseworkComposite,
    private val fragment: MBFragment
) {
    suspend fun collect(value: Event) {
        if (value is QuizUpdatedEvent) {
            val courseworkModel = composite.model
            // The quiz id is matched against the card's postId, so updates for other quizzes
            // trigger no refresh.
            if (value.quizId == courseworkModel.courseItemCard.postId) courseworkModel.courseItemCard.refresh(
                fragment, RxUtil.getEmptyAction(), RxUtil.getEmptyConsumer()
            )
        }
    }
}
