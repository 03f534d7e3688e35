/*
 * Handles a failed status request by logging the error's message through Timber at error level,
 * whatever the kind. It shows the member nothing.
 */
package handlers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import timber.log.Timber

/** A failed status request: kind 8 logs it. */
class StatusHandler(private val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        Timber.e("Could not refresh the membership status: ${value.message}")
    }
}
