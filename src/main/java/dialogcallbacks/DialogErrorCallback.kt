package dialogcallbacks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator
import java.io.Serializable

/** Runs when an error dialog closes; kind 1 leaves the screen that failed. */
class DialogErrorCallback(private val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        if (kind == 1) FragmentNavigator.handleBackPressed()
    }
}
