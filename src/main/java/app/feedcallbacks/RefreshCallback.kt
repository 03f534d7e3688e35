package app.feedcallbacks

import com.syrino.android.app.callbacks.MNAction

/** A feed refresh step has ended ([kind] 3): the step passes. */
class RefreshCallback(val onPass: Function0<*>, val kind: Int) : MNAction {
    override fun runThrows() {
        onPass()
    }
}
