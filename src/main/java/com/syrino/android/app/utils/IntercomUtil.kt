package com.syrino.android.app.utils

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.models.User
import com.syrino.stubs.support.SupportMessenger
import androidx.fragment.app.Fragment
import app.actions4.ViewClickAction
import app.dispatch4.SwitchedLambda
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.R
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.presenters.utils.SubscriptionHandler

/** Support chat through Intercom (here its stand-in, SupportMessenger). */
object IntercomUtil {
    val client = SupportMessenger

    // The messenger is there once the member is registered with it.
    val isAvailable get() = client.registeredUserId == User.current().id

    // Registers the signed-in member; onRegistered runs after, and from then on the member has used support.
    fun registerUser(present: Boolean, onRegistered: MNAction, onFailure: MNConsumer<CommandError>) {
        val user = User.current()
        client.registerUser(user.id) {
            // The member's use of support is kept, and saved with the member.
            SwitchedLambda(FragmentNavigator.subscriptionHandler, 21)()
            onRegistered.run()
        }
    }

    // The support row: contacting support through the messenger (ViewClickAction 1).
    fun getSupportActionAndTitle(fragment: Fragment) =
        ActionWithTitle(R.string.settings_contact_support, ViewClickAction(fragment as? SubscriptionHandler, 1))
}
