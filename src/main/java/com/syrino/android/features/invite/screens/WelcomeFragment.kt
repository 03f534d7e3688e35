package com.syrino.android.features.invite.screens

import app.lambda.adapters.DispatchingConsumer
import com.syrino.android.data.models.Person
import com.syrino.android.ui.fragments.MBFragment

/** Welcomes a member who joined through an invite, with a "say hello" to the inviter. */
class WelcomeFragment : MBFragment() {
    val onSayHello = DispatchingConsumer(this, 5)

    companion object {
        private var inviter: Person? = null

        @JvmStatic
        fun getInviter() = inviter!!

        fun create(inviter: Person) = WelcomeFragment().also { this.inviter = inviter }
    }
}
