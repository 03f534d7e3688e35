package app.signup

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import timber.log.Timber

/** Where a sign-up error ends: it is logged. */
class ErrorConsumer : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) = Timber.w("Sign up failed: %s", value.message)
}
