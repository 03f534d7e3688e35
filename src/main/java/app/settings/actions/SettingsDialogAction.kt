package app.settings.actions

import com.syrino.android.app.callbacks.MNAction
import timber.log.Timber
import java.io.Serializable

/** A settings dialog's button that only closes it; [kind] 0 is cancel. */
class SettingsDialogAction(private val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        Timber.d("Settings dialog closed ($kind)")
    }
}
