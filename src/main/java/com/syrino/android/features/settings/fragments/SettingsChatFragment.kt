package com.syrino.android.features.settings.fragments

import com.syrino.android.ui.fragments.MBFragment

/** Settings of the network's chat, for its moderators. */
class SettingsChatFragment : MBFragment()
