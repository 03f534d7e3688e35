package app.actions

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.feed.components.coursework.CourseworkComposite
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.presenters.utils.RxUtil
import com.syrino.android.ui.utils.DialogUtil

/**
 * Answers for the coursework card: 4 the post was marked complete (the card reloads), 5 that failed,
 * 6 the member goes on into the gated silo (the quiz opens), 7 the next post was opened.
 */
class SuccessCallback(val composite: CourseworkComposite, val kind: Int) : MNConsumer<Any?> {
    override fun acceptThrows(value: Any?) {
        when (kind) {
            4 -> composite.model.courseItemCard.refresh(composite.fragment, RxUtil.getEmptyAction(), RxUtil.getEmptyConsumer())
            5 -> DialogUtil.showError(value as CommandError)
            6 -> QuizFragment.create(composite.model.courseItemCard).show()
            7 -> composite.postNavigationCard.model.markIdle()
        }
    }
}
