package com.syrino.android.features.onboarding.external.screens.user.membershipstatus.components

/** A membership status step: its subtitle and how it is drawn. */
class ExternalMembershipStatusStepModel(val subtitle: String, val componentStyle: ExternalMembershipStatusStepStyle)
