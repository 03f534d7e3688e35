package com.syrino.android.app.network

/** Runs the app's backend commands through its service. */
object CommandExecutor {
    val commandService = CommandService
}
