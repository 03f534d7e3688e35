package com.syrino.android.features.settings.fragments

/** A settings screen opened from the settings lists. */
class SettingsAppearanceFragment : BaseSettingsFragment<SettingsAppearanceFragment>()
