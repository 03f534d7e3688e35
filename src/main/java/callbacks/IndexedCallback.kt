package callbacks

import com.syrino.android.app.callbacks.MNConsumer
import app.lambda.adapters.DispatchingConsumer

/** A result callback on target, picked by index. */
class IndexedCallback(private val target: Any, private val index: Int) : MNConsumer<Any?> {
    override fun acceptThrows(value: Any?) {
        when (index) {
            // 8: the RSVP list export was requested; the screen keeps the request's id.
            else -> DispatchingConsumer(target, 8).accept(value)
        }
    }
}
