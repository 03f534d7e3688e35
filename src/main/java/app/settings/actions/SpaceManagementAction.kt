/*
 * Runs both halves of leaving a space with one button. Mode BEGIN_LEAVE marks the button busy and
 * calls leave, passing a new action in FINISH_LEAVE mode as its follow-up. Any other mode marks
 * the button idle and pops to the network root.
 */
package app.settings.actions

import androidx.lifecycle.lifecycleScope
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.settings.fragments.SpaceManagementFragment
import com.syrino.android.ui.components.LegacyButtonModel
import kotlinx.coroutines.launch
import java.io.Serializable

class SpaceManagementAction(
        private val button: LegacyButtonModel,
        private val fragment: SpaceManagementFragment,
        private val mode: Int): MNAction, Serializable {

    private val COMPLETED = 2

    override fun runThrows() {
        when(mode) {
            BEGIN_LEAVE -> {
                button.markBusy()
                fragment.space.leave(fragment, SpaceManagementAction(button, fragment, FINISH_LEAVE), PlanChangeErrorCallback(button, COMPLETED))
            }
            else -> {
                button.markIdle()
                // The pop is launched in the fragment's lifecycleScope, so it is cancelled if the
                // fragment's lifecycle is destroyed first.
                fragment.lifecycleScope.launch {
                    PopToNetworkRootTask(fragment).run()
                }
            }
        }
    }

    companion object {
        const val BEGIN_LEAVE = 0
        const val FINISH_LEAVE = 1
    }
}
