package com.syrino.android.ui.fragments

import androidx.fragment.app.Fragment
import com.syrino.android.app.navigation.FragmentNavigator

/** The app's base screen. */
open class MBFragment : Fragment() {
    fun show() = FragmentNavigator.showFragment(this)
}
