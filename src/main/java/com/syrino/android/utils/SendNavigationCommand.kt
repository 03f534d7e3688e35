/*
 * Posts a navigation command to the application-wide navigation bus, within the application's
 * coroutine scope.
 */
package com.syrino.android.utils

import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.contexts.MBApplication

fun sendNavigationCommand(command: NavigationCommand) {
    MBApplication.navigationBus.send(command, MBApplication.scope)
}
