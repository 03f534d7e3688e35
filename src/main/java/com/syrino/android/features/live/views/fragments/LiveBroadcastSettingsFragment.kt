package com.syrino.android.features.live.views.fragments

import com.syrino.android.features.feed.screens.CaseSwitchFunction
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.ui.fragments.MBFragment

/** The settings of a live broadcast, given as its "live_broadcast" argument. */
class LiveBroadcastSettingsFragment : MBFragment() {
    val liveBroadcast by lazy { CaseSwitchFunction(this, 14)() as LiveBroadcast }
}
