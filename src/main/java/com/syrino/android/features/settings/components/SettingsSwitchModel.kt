package com.syrino.android.features.settings.components

/** A labelled switch row in a settings screen; toggled is whether it is on. */
class SettingsSwitchModel {
    var toggled = false
}
