package com.syrino.android.features.drawer.pages

import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.components.ContainerComponent

/** The drawer page that switches networks; busy while a switch is under way. */
class SwitcherPageFragment : MBFragment() {
    var isBusy = false

    // The activity that holds the drawer.
    val drawerHost get() = MBApplication.mainActivity

    // The rows of the member's networks.
    val networkListContainer = ContainerComponent()

    fun renderAndPopulate() = networkListContainer.renderAndPopulate()
}
