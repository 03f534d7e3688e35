package com.syrino.android.app.navigation.bottom.containers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.models.User
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.fragments.MBFragment
import timber.log.Timber

/** The main tabs' container; it fetches the network's greeting for the member. */
class MainContainerFragment : MBFragment() {
    // Loads the member again, whose greeting page comes with them, then runs onDone.
    fun fetchGreeting(handler: SubscriptionHandler, force: Boolean, onDone: MNAction) =
        User.current().refresh(handler, onDone) { Timber.e(it, "Could not fetch the greeting") }
}
