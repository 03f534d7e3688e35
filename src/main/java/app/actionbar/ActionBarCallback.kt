package app.actionbar

import app.actions.SettingsActionRunner

/** The action bar's up button: back to the screen before. */
class ActionBarCallback : () -> Unit {
    override fun invoke() = SettingsActionRunner(26).run()
}
