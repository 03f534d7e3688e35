package app.actions3

import com.syrino.android.app.callbacks.MNConsumer
import timber.log.Timber
import java.io.Serializable

/** The default result handler when the caller has nothing to do with the result: it logs it under kind. */
class DefaultConsumer(private val kind: Int) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(value: Any?) {
        Timber.d("Result %d: %s", kind, value)
    }
}
