package com.syrino.android.features.onboarding.internal.screens

import com.syrino.android.features.onboarding.internal.models.BaseInternalOnboardingFragmentModel

/** The state of the screen where the member pays for a plan. */
class InternalPaymentFragmentModel : BaseInternalOnboardingFragmentModel()
