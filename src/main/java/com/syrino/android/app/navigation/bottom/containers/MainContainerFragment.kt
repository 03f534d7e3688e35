package com.syrino.android.app.navigation.bottom.containers

import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.ui.screens.PlaceholderFragment
import consumer.ValueConsumer
import androidx.fragment.app.Fragment
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.models.User
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.fragments.MBFragment
import timber.log.Timber

/** A tab's container in the main screen: the screens opened from the tab go on top of it; it fetches the network's greeting for the member. */
class MainContainerFragment : MBFragment() {
    fun showFragment(fragment: Fragment) = FragmentNavigator.showFragment(fragment)

    // Loads the member again, whose greeting page comes with them, then runs onDone.
    fun fetchGreeting(handler: SubscriptionHandler, force: Boolean, onDone: MNAction) =
        User.current().refresh(handler, onDone) { Timber.e(it, "Could not fetch the greeting") }

    companion object {
        // Whether the main screen is up and showing.
        @JvmStatic
        fun isReady() = FragmentNavigator.getMainFragment()?.isResumed == true

        // Hands consumer whether the main screen is ready.
        @JvmStatic
        fun checkReady(consumer: ValueConsumer) = ChatFragmentAction(null, consumer, 17).run()
    }

    // Shows a placeholder until the tab's first screen comes in.
    fun showPlaceholder() {
        val placeholder = PlaceholderFragment()
        childFragmentManager.beginTransaction().add(placeholder, null).commitNow()
        ChatFragmentAction(this, placeholder, 18).run()
    }
}
