package app.settings.actions

import com.syrino.android.app.callbacks.MNAction
import timber.log.Timber

/** Runs when the store's purchases page has launched; [kind] says from where. */
class PurchasesLaunchCallback(private val kind: Int) : MNAction {
    override fun runThrows() {
        Timber.d("Purchases launched ($kind)")
    }
}
