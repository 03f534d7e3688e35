/*
 * Runs one fixed UI or analytics side effect chosen by the integer kind. It implements MNAction,
 * so it can be handed to code that expects a callback, and it is Serializable with a single Int
 * field. Kinds 0 and 6 dismiss the full-screen container dialog, 1 and 3 open the profile editor
 * scrolled to the current network's primary custom field, and 2 navigates to the profile. Kind 4
 * logs a share event, 8 and 9 close the loading dialog, and 5, 7 and any other value do nothing.
 * SwitchConsumer kind 1 builds this with kind 0.
 */
package app.actions5

import com.syrino.android.R
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.analytics.ShareAnalyticsEventModel
import com.syrino.android.app.analytics.ShareEvent
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.features.profile.screens.ProfileEditFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.utils.sendNavigationCommand

import java.io.Serializable

/**
 * Action that runs one of several fixed behaviours, selected by [kind].
 */
class ActionDispatcher(val kind: Int) : MNAction, Serializable {

    override fun runThrows() {
        when (kind) {
            0 -> FullScreenContainerDialog.forceDismissIfShowing()
            1 -> {
                // Network.current() is read when the action runs, not when it is built, so the
                // field scrolled to follows whichever network is current at that moment.
                val scrollField = ProfileEditScrollTarget.CustomField(Network.current().primaryCustomField.id)
                ProfileEditFragment.create(scrollField).show()
            }

            2 -> {
                sendNavigationCommand(NavigateToProfile())
            }
            3 -> {
                val scrollField = ProfileEditScrollTarget.CustomField(Network.current().primaryCustomField.id)
                ProfileEditFragment.create(scrollField).show()
            }
            4 -> {
                ShareAnalyticsEventModel(
                    ShareEvent.MEMBERS_EXPLORE_EMPTY_SPACE_INVITE_LINK,
                    objectType = ObjectType.SHARE,
                    objectParentType = ObjectType.SPACE,
                    objectParentId = Network.current().id.toString(),
                ).apply {
                    // The parent id above and the owning space id both come from separate
                    // Network.current() reads, each taking the current network's id.
                    analyticsChannel = "referral link"
                    owningSpaceId = Network.current().id
                }.logEvent()
            }
            // No-op
            5 -> Unit
            6 -> {
                FullScreenContainerDialog.dismissIfShowing()
            }
            // No-op
            7 -> Unit
            8 -> {
                LoadingDialog.close()
            }
            9 -> {
                LoadingDialog.close()
                // Closes the loading dialog exactly as kind 8 does, then adds a neutral
                // confirmation toast.
                ToastUtil.showNeutral(R.string.action_done_neutral)
            }
            // No-op
            else -> Unit
        }
    }
}
