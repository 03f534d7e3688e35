package com.syrino.android.features.onboarding.external.screens.user.membershipstatus.components

import app.dispatch2.StatusStyleFunction

/** A step of the membership status screen, shown from its model. */
class ExternalMembershipStatusStepComponent(val model: Any) {
    // Styles the step's views: progress text icon, progress indicator, subtitle, indicator.
    fun style(vararg views: Any) = views.forEachIndexed { i, view -> StatusStyleFunction(this, i).invoke(view) }
}
