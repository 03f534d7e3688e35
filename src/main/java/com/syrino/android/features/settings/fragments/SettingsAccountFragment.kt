package com.syrino.android.features.settings.fragments

/** A settings screen opened from the settings root. */
class SettingsAccountFragment : BaseSettingsFragment<SettingsAccountFragment>()
