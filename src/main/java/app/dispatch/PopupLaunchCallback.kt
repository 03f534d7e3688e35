package app.dispatch

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel

/** A two-value callback on [target] and [argument], picked by [kind]; it keeps the last values it was given. */
class PopupLaunchCallback(val target: Any?, val argument: Any?, val kind: Int) : MNBiConsumer<Any?, Any?>, MNAction {
    var first: Any? = null
    var second: Any? = null

    override fun acceptThrows(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    // Kind 21: onboarding has started from the popup ([argument]), so its buy button ([target]) is idle again.
    override fun runThrows() = (target as ButtonGutterModel).markIdle()
}
