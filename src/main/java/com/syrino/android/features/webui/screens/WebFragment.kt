package com.syrino.android.features.webui.screens

import com.syrino.android.ui.fragments.MBFragment

/** A web page in the app; back leaves it only once isBackAllowed. */
class WebFragment : MBFragment() {
    var isBackAllowed = false
}
