/*
 * Saves a location to the signed-in member's profile as a suspend task. The update call runs
 * first, and onSaved runs only once that call returns. A CommandError skips onSaved and shows as a
 * toast instead.
 */
package locationprompt

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.User
import com.syrino.android.features.feed.cards.prompt.profile.location.LargeLocationPromptCard
import com.syrino.android.models.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Saves the location the member gave on the prompt card to their profile, then runs onSaved. */
class LocationPromptTask(val card: LargeLocationPromptCard, val onSaved: MNAction, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            NetworkPresenter.updateLocation(User.current().id, card.location)
            // Only CommandError is caught, so any other exception thrown by the update or by
            // onSaved leaves the task.
            onSaved.run()
        } catch (e: CommandError) {
            ToastUtil.showError(e)
        }
    }
}
