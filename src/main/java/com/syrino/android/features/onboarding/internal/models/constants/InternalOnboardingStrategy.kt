package com.syrino.android.features.onboarding.internal.models.constants

/** The flows a member already in a network can be taken through. */
enum class InternalOnboardingStrategy { PLAN_MODIFICATION, INTERNAL_GATES, COMPLETION, MEMBERSHIP_STATUS }
