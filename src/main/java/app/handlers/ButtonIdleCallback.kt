package app.handlers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import timber.log.Timber

/** A request that [button] started has answered: the button is no longer busy. [kind] says which request and answer. */
class ButtonIdleCallback(private val button: ButtonModel, private val kind: Int) : MNConsumer<Any?> {
    override fun acceptThrows(result: Any?) {
        Timber.d("Request $kind answered")
        button.markIdle()
    }
}
