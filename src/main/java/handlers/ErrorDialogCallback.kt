package handlers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator
import java.io.Serializable

/** Runs when an error dialog closes; kind 21 leaves the screen whose load failed. */
class ErrorDialogCallback(val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            21 -> FragmentNavigator.handleBackPressed()
        }
    }
}
