package dialogactions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer

/** Runs when an error dialog is dismissed: the consumer hears that the step failed. */
class ConsumerAction(val kind: Int, val consumer: MNConsumer<Any?>?) : MNAction {
    override fun runThrows() {
        MNCallback.safeInvoke(consumer, false)
    }
}
