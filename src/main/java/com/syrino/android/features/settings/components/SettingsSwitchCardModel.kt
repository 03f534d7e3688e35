package com.syrino.android.features.settings.components

/** A settings card holding a switch; toggled is whether it is on. */
class SettingsSwitchCardModel {
    var toggled = false
}
