package app.errors

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import timber.log.Timber

/** Handles a failed request; kind 11: the member's settings could not be saved, which is logged. */
class SwitchedErrorConsumer(val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        Timber.w("Could not save user changes: ${value.message}")
    }
}
