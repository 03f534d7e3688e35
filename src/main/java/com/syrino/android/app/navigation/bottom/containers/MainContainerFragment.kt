package com.syrino.android.app.navigation.bottom.containers

import androidx.fragment.app.Fragment
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.ui.fragments.MBFragment

/** A tab's container in the main screen: the screens opened from the tab go on top of it. */
class MainContainerFragment : MBFragment() {
    fun showFragment(fragment: Fragment) = FragmentNavigator.showFragment(fragment)
}
