package app.dispatch

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import timber.log.Timber

/** A background request's failure, which the member is not told about: it is only logged. [kind] 5 is the only kind. */
class SwitchConsumer(val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        Timber.w("Could not mark the table of contents seen: %s", value.message)
    }
}
