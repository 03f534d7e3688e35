package com.syrino.android.features.invite.screens

import com.syrino.android.data.models.Person
import com.syrino.android.ui.fragments.MBFragment

/** Welcomes a member who joined through an invite, with a "say hello" to the inviter. */
class WelcomeFragment : MBFragment() {
    companion object {
        private var inviter: Person? = null

        @JvmStatic
        fun getInviter() = inviter!!

        fun create(inviter: Person) = WelcomeFragment().also { this.inviter = inviter }
    }
}
