package com.syrino.android.app.navigation.commands

import androidx.fragment.app.FragmentManager
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.contexts.MBApplication

/** Goes back to the network's root: every pushed screen is popped and the main tab shown. */
class PopToNetworkRoot : NavigationCommand(MNAction {
    MBApplication.mainActivity.supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    FragmentNavigator.getMainFragment()?.switchToMainTab()
})
