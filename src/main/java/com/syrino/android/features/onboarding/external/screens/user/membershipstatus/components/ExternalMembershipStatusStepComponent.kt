package com.syrino.android.features.onboarding.external.screens.user.membershipstatus.components

import app.dispatch2.StatusStyleFunction
import android.view.View
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentMembershipStatusStepBinding
import com.syrino.android.features.feed.screens.CaseSwitchFunction

/** A step of the membership status screen, shown from its model. */
class ExternalMembershipStatusStepComponent(val model: Any) {
    // Styles the step's views: progress text icon, progress indicator, subtitle, indicator.
    fun style(vararg views: Any) = views.forEachIndexed { i, view -> StatusStyleFunction(this, i).invoke(view) }

    val rootView: View = View.inflate(MBApplication.instance, R.layout.component_membership_status_step, null)
    val binding by lazy { CaseSwitchFunction(this, 8)() as ComponentMembershipStatusStepBinding }
}
