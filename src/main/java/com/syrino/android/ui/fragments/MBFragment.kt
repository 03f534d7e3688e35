package com.syrino.android.ui.fragments

import com.syrino.android.contexts.MBApplication
import androidx.core.os.bundleOf
import android.content.Intent
import android.os.Bundle
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.app.callbacks.MNResponder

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

    companion object {
        // Hands result to the screen listening under requestKey.
        @JvmStatic
        fun postResult(requestKey: String, result: Boolean) =
            MBApplication.mainActivity.supportFragmentManager.setFragmentResult(requestKey, bundleOf("result" to result))
    }
    // The tag of the screen this one was opened from.
    var parentTag: String? = null

    // A new intent for the screen: its extras join the arguments.
    fun onUpdateFragmentView(intent: Intent) {
        arguments = (arguments ?: Bundle()).apply { intent.extras?.let { putAll(it) } }
    }

    fun onNewIntent(intent: Intent) = ChatFragmentAction(this, intent, 15).run()

    // Draws the screen anew from its state.
    fun rerenderView() {
        parentFragmentManager.beginTransaction().detach(this).commitNow()
        parentFragmentManager.beginTransaction().attach(this).commitNow()
    }

    // Hears back first; back goes on to the screen below unless it answers true.
    open val backResponder: MNResponder? = null
}
