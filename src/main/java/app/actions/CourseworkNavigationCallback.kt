/*
 * Reacts to coursework card events on one CourseworkComposite, with caseId choosing the reaction:
 * open the quiz, mark the post complete, go to the next post, show a gated-silo dialog, or handle
 * a failed navigation. Each branch first casts value to the type its case expects, so a mismatched
 * value throws ClassCastException before anything else happens. Cases 2 and 4 form a pair: case 2
 * marks the navigation card busy and hands a caseId-4 instance to handleCourseworkNavigation, and
 * case 4 takes a CommandError and returns the card to idle.
 */
package app.actions

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.features.detail.components.ActionCardModel
import com.syrino.android.features.detail.components.PostNavigationCardModel
import com.syrino.android.features.feed.components.coursework.CourseworkComposite
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

import timber.log.Timber

class CourseworkNavigationCallback(
    val composite: CourseworkComposite,
    val caseId: Int,
) : MNConsumer<Any>, Serializable {

    override fun acceptThrows(value: Any) {
        when (caseId) {
            0 -> {
                @Suppress("UNUSED_VARIABLE")
                val model = value as ActionCardModel
                QuizFragment
                    .create(composite.model.courseItemCard)
                    .show()
            }
            1 -> {
                @Suppress("UNUSED_VARIABLE")
                val model = value as ActionCardModel
                // Passes true along with two SuccessCallback instances on the same composite that
                // differ only in their number, 4 and 5.
                composite.model.updatePostCompletionStatus(
                    FragmentNavigator.subscriptionHandler,
                    true,
                    SuccessCallback(composite, 4),
                    SuccessCallback(composite, 5)
                )
            }
            2 -> {
                @Suppress("UNUSED_VARIABLE")
                val model = value as PostNavigationCardModel
                // The card is marked busy before the request starts, and case 4 is the branch that
                // marks it idle again when navigation fails.
                composite.postNavigationCard.model.markBusy()
                composite.model.course.handleCourseworkNavigation(
                    composite.model.nextPost.id,
                    composite.model.nextPost.promptType,
                    SuccessCallback(composite, 7),
                    CourseworkNavigationCallback(composite, 4),
                )
            }
            3 -> {
                @Suppress("UNUSED_VARIABLE")
                val model = value as ActionCardModel
                // The title names the composite's silo and the subtitle the space's host silo.
                // Back runs SettingsActionRunner(0), whose branch is empty, while proceed runs
                // SuccessCallback(composite, 6) through DelegatingAction.
                SmallDialogBuilder()
                    .withTitle(
                        MNString.fromStringRes(
                            R.string.dialog_gated_silo_title,
                            composite.model.siloName
                        )
                    )
                    .withSubtitle(
                        MNString.fromStringRes(
                            R.string.dialog_gated_silo_body,
                            composite.model.space.hostSiloName
                        )
                    )
                    .withGutters(
                        ActionWithTitle(R.string.back, SettingsActionRunner(0)),
                        ActionWithTitle(R.string.proceed, DelegatingAction(SuccessCallback(composite, 6), 0))
                    )
                    .show()
            }
            4 -> {
                val error = value as CommandError
                Timber.e("Failed to navigate to Coursework: %s", error.message)
                DialogUtil.showError(error)
                // Undoes the markBusy made in case 2 before the navigation request, then marks the
                // model dirty.
                composite.postNavigationCard.model.markIdle()
                composite.postNavigationCard.model.markDirty()
            }
            else -> {
                @Suppress("UNUSED_VARIABLE")
                val model = value as ActionCardModel
                QuizFragment
                    .create(composite.model.courseItemCard)
                    .show()
            }
        }
    }
}
