package app.actions

import com.syrino.android.app.callbacks.MNAction

/** Kind 0 hands a tap on to the coursework card's callback. */
class DelegatingAction(val callback: SuccessCallback, val kind: Int) : MNAction {
    override fun runThrows() {
        when (kind) {
            0 -> callback.accept(null)
        }
    }
}
