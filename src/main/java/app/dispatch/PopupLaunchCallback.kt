package app.dispatch

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.navigation.FragmentNavigator

/** A two-value callback on [target] and [argument], picked by [kind]; it keeps the last values it was given. */
class PopupLaunchCallback(val target: Any?, val argument: Any?, val kind: Int) : MNBiConsumer<Any?, Any?>, MNAction {
    var first: Any? = null
    var second: Any? = null

    override fun acceptThrows(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    // Kind 21: the popup ([argument]) has handed on to onboarding, and closes.
    override fun runThrows() = FragmentNavigator.handleBackPressed()
}
