package com.syrino.android.features.drawer.pages

import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.contexts.MBApplication
import com.syrino.android.utils.sendNavigationCommand

/** The navigation drawer's state and actions. */
class NavigationDrawerViewModel {
    fun navigate(command: NavigationCommand) = sendNavigationCommand(command)

    fun closeDrawer() = MBApplication.mainActivity.closeDrawer()
}
