/*
 * Routes an integer case index to work on a progress button's model, so one serializable type can
 * stand in for several callbacks; the confirmation case creates a second instance of this class,
 * making the reset a two-step chain.
 */
package app.callbacks

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.ui.components.ProgressButtonComponent
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import java.io.Serializable

/**
 * Action on a progress button, chosen by [caseIndex]: mark it idle, confirm a progress reset, or run the reset.
 */
class SwitchAction(val component: ProgressButtonComponent, val caseIndex: Int) : MNAction, Serializable {
    override fun runThrows() {
        when(caseIndex) {
            // Indices 0 and 1 do the same thing; SwitchConsumer passes them as the two callbacks
            // of a web UI show call.
            0->{
                component.model.markIdle()
            }
            1->{
                component.model.markIdle()
            }
            2 -> {
                val builder = SmallDialogBuilder()
                builder.withTitle(component.model.resetProgressDialogTitle)
                builder.withSubtitle(component.model.resetProgressDialogMessage)
                // Index 3 matches no explicit branch, so confirming lands in the else branch and
                // runs the nullable reset handler, which is skipped if unset.
                builder.addAction(ActionWithTitle(MNString.fromStringRes(R.string.reset_progress_confirm), SwitchAction(component,3)))
                builder.show()
            }
            else -> {
                component.model.onResetProgressHandler?.run()
            }
        }
    }
}
