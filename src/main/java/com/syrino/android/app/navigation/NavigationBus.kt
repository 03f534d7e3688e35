/*
 * Hands navigation commands to collectors of commands through a shared flow; callers send from a
 * scope or suspend while emitting.
 */
package com.syrino.android.app.navigation

import com.syrino.android.app.navigation.commands.NavigationCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/** Carries navigation commands from anywhere in the app to MainActivity, which runs them. */
class NavigationBus {
    /**
     * No replay: only current collectors receive; 16 slots buffer before emit suspends.
     */
    private val flow = MutableSharedFlow<NavigationCommand>(extraBufferCapacity = 16)

    val commands: SharedFlow<NavigationCommand> = flow

    fun send(command: NavigationCommand, scope: CoroutineScope) {
        scope.launch { flow.emit(command) }
    }

    suspend fun send(command: NavigationCommand) = flow.emit(command)
}
