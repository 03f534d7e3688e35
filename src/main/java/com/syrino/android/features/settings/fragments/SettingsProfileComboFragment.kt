package com.syrino.android.features.settings.fragments

/** A settings screen opened from the settings root. */
class SettingsProfileComboFragment : BaseSettingsFragment<SettingsProfileComboFragment>()
