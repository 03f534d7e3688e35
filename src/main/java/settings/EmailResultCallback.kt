package settings

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer

/** The member's new email was saved (kind 0): the caller hears true. */
class EmailResultCallback(val kind: Int, val consumer: MNConsumer<Boolean>?) : MNAction {
    override fun runThrows() = MNCallback.safeInvoke(consumer, true)
}
