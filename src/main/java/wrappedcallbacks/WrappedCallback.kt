package wrappedcallbacks

import com.syrino.android.app.callbacks.MNAction

/** Hands a success on to the wrapped callback (kind names the caller). */
class WrappedCallback(val callback: MNAction, val kind: Int) : MNAction {
    override fun runThrows() {
        callback.run()
    }
}
