package navcallbacks

import com.syrino.android.app.callbacks.MNAction
import timber.log.Timber

/** Hears that a navigation is done (kind names the caller); it only logs. */
class NavigationCallback(val kind: Int) : MNAction {
    override fun runThrows() {
        Timber.d("Navigation $kind done")
    }
}
