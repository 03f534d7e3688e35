package com.syrino.android.features.onboarding.external.strategy.bypass

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** A gate of approval only. */
class ExternalApprovalGateBypassStrategy :
    BaseExternalStrategy(step(R.string.onboarding_approval_pending))
