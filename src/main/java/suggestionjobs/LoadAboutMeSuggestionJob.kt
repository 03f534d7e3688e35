package suggestionjobs

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.aboutmegenerator.screens.AboutMeSuggestionFragment
import kotlinx.coroutines.CoroutineScope

/** Sends the screen's answers for an About Me suggestion; callback hears the answer or the error. */
class LoadAboutMeSuggestionJob(private val fragment: AboutMeSuggestionFragment, private val callback: MNConsumer<Any?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.accept(try {
            NetworkPresenter.generateAboutMe(fragment.aboutMeQuestions.answers)
        } catch (e: CommandError) {
            e
        })
    }
}
