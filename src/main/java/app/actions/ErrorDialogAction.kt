package app.actions

import com.syrino.android.ui.dialogs.DialogAction
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator

/** Runs when an error dialog closes: the screen that could not load is left. [kind] says which. */
class ErrorDialogAction(private val kind: Int) : DialogAction {
    override fun runThrows() = FragmentNavigator.handleBackPressed()
}
