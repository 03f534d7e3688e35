package app.actions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator

/** Runs when an error dialog closes: the screen that could not load is left. [kind] says which. */
class ErrorDialogAction(private val kind: Int) : MNAction {
    override fun runThrows() = FragmentNavigator.handleBackPressed()
}
