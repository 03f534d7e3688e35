package com.syrino.android.features.onboarding.internal.screens

import com.syrino.android.features.onboarding.internal.models.BaseInternalOnboardingFragmentModel

/** The state of the screen that takes a free plan for a member already in the network. */
class InternalNonpaidPlanBuyFragmentModel : BaseInternalOnboardingFragmentModel()
