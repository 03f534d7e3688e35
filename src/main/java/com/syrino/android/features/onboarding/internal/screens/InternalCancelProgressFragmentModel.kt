package com.syrino.android.features.onboarding.internal.screens

import com.syrino.android.features.onboarding.internal.models.BaseInternalOnboardingFragmentModel

/** The state of the screen where the member cancels their onboarding progress. */
class InternalCancelProgressFragmentModel : BaseInternalOnboardingFragmentModel()
