package com.syrino.android.app.component.button.toggle

import com.syrino.android.app.callbacks.MNConsumer

/** An on/off state; a toggle flips it and tells onToggle the new state. */
class ToggleModel(var isToggled: Boolean = false) {
    var onToggle: MNConsumer<Boolean>? = null

    fun signalToggle() {
        isToggled = !isToggled
        onToggle?.accept(isToggled)
    }
}
