package com.syrino.android.features.onboarding.external.strategy.bypass

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** A paid network's gate: the questions, the approval, then the payment. */
class ExternalPaidQuestionsAndApprovalBypassStrategy :
    BaseExternalStrategy(step(R.string.onboarding_questions), step(R.string.onboarding_approval_pending), step(R.string.onboarding_payment))
