package com.syrino.android.ui.fragments

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.presenters.utils.SubscriptionHandler

/** The app's screens: show() pushes one into the main screen. */
open class MBFragment : Fragment(), SubscriptionHandler {
    // Pushes this screen onto MainActivity's container.
    fun show() = FragmentNavigator.showFragment(this)

    // Runs runnable on the main thread after delay ms.
    fun runWithDelay(runnable: Runnable, delay: Long) {
        Handler(Looper.getMainLooper()).postDelayed(runnable, delay)
    }

    // The argument under key, or default when it wasn't given.
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun <T> getArgumentSafe(key: String, default: T): T = (arguments?.get(key) ?: default) as T

    // The name the screen goes by in logs.
    val fragmentTag: String get() = tag ?: javaClass.simpleName
}
