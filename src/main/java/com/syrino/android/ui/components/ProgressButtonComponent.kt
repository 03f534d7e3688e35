package com.syrino.android.ui.components

import app.callbacks.SwitchAction

/** A button that shows progress; its state is in [model]. */
class ProgressButtonComponent(val model: ProgressButtonModel) {
    // The reset button asks for confirmation before it resets.
    fun onResetClicked() = SwitchAction(this, 2).run()
}
