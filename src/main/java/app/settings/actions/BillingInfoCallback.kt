package app.settings.actions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.NavigationButtonModel
import timber.log.Timber

/** Runs when a store page that [button] opened has launched: the button is no longer busy. [kind] says which page. */
class BillingInfoCallback(private val button: NavigationButtonModel, private val kind: Int) : MNAction {
    override fun runThrows() {
        Timber.d("Billing page $kind launched")
        button.markIdle()
    }
}
