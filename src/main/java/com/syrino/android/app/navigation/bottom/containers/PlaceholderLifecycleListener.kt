package com.syrino.android.app.navigation.bottom.containers

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.syrino.android.ui.screens.PlaceholderFragment

/** Takes placeholder out of container as soon as another screen comes in, then stops listening. */
class PlaceholderLifecycleListener(val placeholder: PlaceholderFragment, val container: MainContainerFragment) :
    FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        if (f === placeholder) return
        fm.unregisterFragmentLifecycleCallbacks(this)
        fm.beginTransaction().remove(placeholder).commit()
    }
}
