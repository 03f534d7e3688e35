package com.syrino.android.features.onboarding.internal.models.rest.response

/** The member's membership status for a bundle, as the backend gives it. */
class InternalMembershipStatusData(val planId: Long = 0)
