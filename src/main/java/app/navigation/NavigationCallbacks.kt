package app.navigation

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.dialogs.LoadingDialog

/** A navigation has started ([kind] 19): the loading shown for it closes. */
class NavigationCallbacks(val kind: Int) : MNAction {
    override fun runThrows() = LoadingDialog.close()
}
