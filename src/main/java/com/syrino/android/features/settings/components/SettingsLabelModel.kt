package com.syrino.android.features.settings.components

/** A tappable label row in a settings screen. */
class SettingsLabelModel
