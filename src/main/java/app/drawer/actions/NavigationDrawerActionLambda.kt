/*
 * Maps a fixed kind to one no-argument drawer action on a shared NavigationDrawerViewModel. The
 * action clears a handled action, launches a job in the view model's scope, navigates to a
 * settings screen, or posts a side effect. Several branches build further instances of this class,
 * of NavigationDrawerCallback or of SwitchingAction with other kinds. They hand these on as
 * follow-up callbacks, so one kind's action sets up the next step.
 */
package app.drawer.actions

import androidx.lifecycle.viewModelScope

import app.lambdas.SwitchingAction

import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.navigation.commands.NavigateToNetworkSettings
import com.syrino.android.app.navigation.commands.NavigateToPersonalSettings
import com.syrino.android.features.drawer.pages.NavigationDrawerViewModel
import com.syrino.android.features.drawer.pages.SideEffect

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Shared drawer action; [kind] selects which behaviour runs.
 */
class NavigationDrawerActionLambda(
    private val viewModel: NavigationDrawerViewModel,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> viewModel.onActionHandled()
            1 -> viewModel.viewModelScope.launch(block = DrawerActionJob(viewModel, null))
            2 -> viewModel.onActionHandled()
            3 -> {
                // The dialog is given kind 13 as its action, which clears the side effect again.
                val dialog = SideEffect.ShowNetworkDetailsDialog(NavigationDrawerActionLambda(viewModel, 13))
                // Close the drawer first, the dialog follows once it is closed
                viewModel.sideEffect.update { SideEffect.CloseTheDrawer(SwitchingAction(dialog, viewModel, 15)) }
                ObjectType.MEMBER_FUNNEL
            }
            4 -> viewModel.onActionHandled()
            5 -> {
                viewModel.navigate(NavigateToNetworkSettings(NavigationDrawerCallback(viewModel, 4)))
                ObjectType.MEMBER_FUNNEL
            }
            6 -> {
                viewModel.navigate(NavigateToPersonalSettings(NavigationDrawerCallback(viewModel, 12)))
                ObjectType.MEMBER_FUNNEL
            }
            7 -> {
                // The go-live side effect carries kind 11, which only calls onActionHandled.
                viewModel.sideEffect.update { SideEffect.GoLiveNetwork(NavigationDrawerActionLambda(viewModel, 11)) }
                ObjectType.MEMBER_FUNNEL
            }
            8 -> viewModel.onActionHandled()
            9 -> viewModel.onActionHandled()
            10 -> viewModel.viewModelScope.launch(block = DrawerActionTask(viewModel, null))
            11 -> viewModel.onActionHandled()
            // Kinds 12 and 13 both clear the side effect. Kind 12 assigns the value directly,
            // while 13 uses update, which retries its change until no concurrent write intervenes.
            12 -> viewModel.sideEffect.value = null
            13 -> viewModel.sideEffect.update { null }
            14 -> viewModel.onActionHandled()
            // Kinds 0, 2, 4, 8, 9, 11, 14 and 15 and every unlisted kind just call
            // onActionHandled.
            15 -> viewModel.onActionHandled()
            else -> viewModel.onActionHandled()
        }
    }
}
