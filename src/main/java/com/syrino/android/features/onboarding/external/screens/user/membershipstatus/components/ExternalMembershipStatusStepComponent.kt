package com.syrino.android.features.onboarding.external.screens.user.membershipstatus.components

/** A step of the membership status screen, shown from its model. */
class ExternalMembershipStatusStepComponent(val model: Any)
