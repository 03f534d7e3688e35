/*
 * Callback for the promo card's join flow, dispatched on kind. Kind 0 navigates to the card's
 * space. Kind 1 treats the value as a CommandError, stops the button spinner and shows an error
 * dialog. Any other kind marks the model dirty.
 */
package app.promo

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.content.shared.LegacyPromoCardComponent
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.utils.sendNavigationCommand

import callbacks.SharedCallback
import navcallbacks.NavigationCallback

import java.io.Serializable

class SpaceJoinConsumer(
    val component: LegacyPromoCardComponent,
    val kind: Int     // 0, 1, else
) : MNConsumer<Any?>, Serializable {

    override fun acceptThrows(value: Any?) {
        when (kind) {
            0 -> {
                sendNavigationCommand(
                    NavigateToSpace(
                        component.model.flexSpace.id, null, null, null, null, null, false,
                        NavigationCallback(6), SharedCallback(21)
                    )
                )
            }

            1 -> {
                // This cast throws if a kind-1 consumer receives anything other than a
                // CommandError.
                val e = value as CommandError
                component.binding().leftButton.showSpinner(false)
                DialogUtil.showError(e)
            }

            else -> {
                component.model.markDirty()
            }
        }
    }
}
