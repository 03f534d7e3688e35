/*
 * Runs the gifts screen's view-model load as a suspend call and catches only CommandError.
 */
package app.lambdas3

import com.syrino.android.app.network.CommandError
import com.syrino.android.features.gamification.screens.ReceivedGiftsFragment
import timber.log.Timber

/** Loads the gifts the screen shows. */
suspend fun ReceivedGiftsCoroutine(fragment: ReceivedGiftsFragment) {
    try {
        fragment.viewModel.load()
    } catch (e: CommandError) {
        // The failure is only logged; any other exception passes on to the caller.
        Timber.e("Could not load received gifts: ${e.message}")
    }
}
