package com.syrino.android.features.drawer.pages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.NavigationBus
import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.User
import com.syrino.android.features.indicators.api.IndicatorsRepository
import com.syrino.android.utils.sendNavigationCommand
import kotlinx.coroutines.flow.MutableStateFlow

/** The drawer's state: the member and network are read anew each time through their suppliers. */
class NavigationDrawerViewModel(
    val user: () -> User,
    val network: () -> Network,
    val spaces: FlexSpace.Companion,
    val indicators: IndicatorsRepository,
    val navigationBus: NavigationBus,
) : ViewModel() {
    class Factory(
        private val user: () -> User,
        private val network: () -> Network,
        private val spaces: FlexSpace.Companion,
        private val indicators: IndicatorsRepository,
        private val navigationBus: NavigationBus,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            NavigationDrawerViewModel(user, network, spaces, indicators, navigationBus) as T
    }

    fun navigate(command: NavigationCommand) = sendNavigationCommand(command)

    fun closeDrawer() = MBApplication.mainActivity.closeDrawer()

    // What the drawer's screen is asked to do next (a dialog, closing, a link); null when nothing.
    val sideEffect = MutableStateFlow<SideEffect?>(null)

    // The action the drawer asked for is done: nothing is pending any more.
    fun onActionHandled() {
        sideEffect.value = null
    }
}
