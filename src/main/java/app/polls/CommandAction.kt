package app.polls

import com.syrino.android.app.callbacks.MNAction

/** What runs once a poll command (a vote) is through. */
class CommandAction(private val onDone: MNAction) : MNAction {
    override fun runThrows() = onDone.run()
}
