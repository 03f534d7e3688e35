package com.syrino.android.app.navigation.bottom.containers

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
}
