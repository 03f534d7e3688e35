package com.syrino.android.features.settings.components

/** A settings edit field's state; busy while its value is saved. */
class SettingsEditModel {
    var isBusy = false

    fun markIdle() {
        isBusy = false
    }
}
