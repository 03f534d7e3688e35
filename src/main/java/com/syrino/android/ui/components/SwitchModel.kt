package com.syrino.android.ui.components

/** The model of a switch component; busy while its change is being saved. */
class SwitchModel {
    var isBusy = false

    fun markIdle() {
        isBusy = false
    }

    var isToggled = false
}
