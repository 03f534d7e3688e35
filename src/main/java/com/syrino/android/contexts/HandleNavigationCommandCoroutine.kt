/*
 * Routes a navigation command. Flex-space commands flagged for the main tab only make sure the
 * main tab is showing, and fail with a generic error through their onError when no main fragment
 * exists. Every other command goes to the activity's handleCommand.
 */
package com.syrino.android.contexts

import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.FlexSpaceNavigationCommand
import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.app.network.CommandError
import timber.log.Timber

suspend fun handleNavigationCommandCoroutine(command: NavigationCommand, activity: MainActivity) {
    when {
        // Check if command is FlexSpaceNavigationCommand that should be handled by the main tab
        command is FlexSpaceNavigationCommand && command.shouldBeHandledByMainTab() -> {
            val mainFragment = FragmentNavigator.getMainFragment()

            when {
                mainFragment != null -> {
                    // When the main tab is already selected, nothing more happens, and in this
                    // branch the command itself is never passed on.
                    if (!mainFragment.isMainTabSelected) {
                        Timber.d("Main tab not selected, switching to it to handle: $command!")
                        mainFragment.switchToMainTab()
                    }
                }

                else -> {
                    Timber.d("No MainFragment available, cannot execute navigation command!")
                    command.onError.accept(CommandError.genericError())
                }
            }
        }

        else -> activity.handleCommand(command)
    }
}
