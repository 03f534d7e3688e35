package com.syrino.android.features.about.screens

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.ui.fragments.MBFragment

/** The About screen of the current network. */
class AboutNetworkFragment : MBFragment() {
    val space get() = Network.current()
}
