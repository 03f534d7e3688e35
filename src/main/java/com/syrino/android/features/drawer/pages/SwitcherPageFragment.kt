package com.syrino.android.features.drawer.pages

import com.syrino.android.ui.fragments.MBFragment

/** The drawer page that switches networks; busy while a switch is under way. */
class SwitcherPageFragment : MBFragment() {
    var isBusy = false
}
