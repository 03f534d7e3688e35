package com.syrino.android.app.navigation

import android.content.Intent
import com.syrino.android.app.callbacks.MNAction
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.syrino.android.R
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.presenters.utils.SubscriptionHandler
import android.os.Bundle
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import com.syrino.android.ui.fragments.MBFragment

/** Pushes screens into MainActivity's fragment container and pops them. */
object FragmentNavigator {
    private val fragmentManager get() = MBApplication.mainActivity.supportFragmentManager

    @JvmStatic
    fun showFragment(fragment: Fragment) {
        fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(null).commit()
    }

    // Shows fragment; the answer completes with the result it sets under its class name.
    @JvmStatic
    fun showFragmentForResult(fragment: Fragment): Deferred<Bundle> {
        val result = CompletableDeferred<Bundle>()
        fragmentManager.setFragmentResultListener(fragment.javaClass.name, MBApplication.mainActivity) { _, bundle -> result.complete(bundle) }
        showFragment(fragment)
        return result
    }

    @JvmStatic
    fun showDialog(dialog: DialogFragment) = dialog.show(fragmentManager, null)

    // The screen on top hears back first, to close what it has open; unless it takes it, it is popped.
    @JvmStatic
    fun handleBackPressed() {
        if ((getCurrentFragment() as? MBFragment)?.backResponder?.respond(null) != true) continueNavigation()
    }

    // What backend calls are tied to: the main screen.
    val subscriptionHandler get() = MBApplication.mainActivity

    @JvmStatic
    fun getCurrentFragment() = fragmentManager.findFragmentById(R.id.fragment_container)

    @JvmStatic
    fun isShowingFragment(type: Class<*>) = type.isInstance(getCurrentFragment())
    // Carries on with the back navigation that a back handler held up.
    @JvmStatic
    fun continueNavigation() {
        if (fragmentManager.backStackEntryCount > 0) fragmentManager.popBackStack()
    }

    @JvmStatic
    fun getMainFragment() = fragmentManager.findFragmentByTag(MainFragment.TAG) as MainFragment?

    // Pops screens until a profile is on top, or none is left to pop.
    @JvmStatic
    fun popToProfileFragment() {
        while (fragmentManager.backStackEntryCount > 0 && getCurrentFragment() !is ProfileFragment) fragmentManager.popBackStackImmediate()
    }

    // The current screen's answer to the screen that showed it for a result (see showFragmentForResult).
    @JvmStatic
    fun setReturnIntent(intent: Intent) {
        getCurrentFragment()?.let { fragmentManager.setFragmentResult(it.javaClass.name, intent.extras ?: Bundle()) }
    }

    // Actions that run once the main screen is back.
    val pendingActions = mutableListOf<MNAction>()
}
