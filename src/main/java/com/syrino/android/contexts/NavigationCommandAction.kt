/*
 * Wraps a navigation command as a serializable action. Its integer kind decides whether running it
 * reports a generic error to the command's onError or executes the wrapped command.
 */
package com.syrino.android.contexts

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.dialogs.LoadingDialog
import java.io.Serializable

class NavigationCommandAction(val command: NavigationCommand, val kind: Int) :
    MNAction,
    Serializable {
    override fun runThrows() {
        // Kinds 0-4 report a generic error; any other kind runs the command
        when (kind) {
            0,
            1,
            2,
            3,
            4,
            -> command.onError.accept(CommandError.genericError())
            else -> {
                // For commands flagged includeLoading, the loading dialog is closed before the
                // wrapped action runs.
                if (command.includeLoading) LoadingDialog.close()
                command.command.run()
            }
        }
    }
}
