package app.dispatch

import com.syrino.android.app.callbacks.MNBiConsumer

/** A two-value callback on [target] and [argument], picked by [kind]; it keeps the last values it was given. */
class PopupLaunchCallback(val target: Any?, val argument: Any?, val kind: Int) : MNBiConsumer<Any?, Any?> {
    var first: Any? = null
    var second: Any? = null

    override fun acceptThrows(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }
}
