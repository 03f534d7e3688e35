package com.syrino.android.features.onboarding.external.strategy.prime

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** Signing up behind a gate: the account, the questions, then the approval. */
class ExternalAccessGatedJoinableSignUpPrimeStrategy :
    BaseExternalStrategy(step(R.string.onboarding_sign_up), step(R.string.onboarding_questions), step(R.string.onboarding_approval_pending))
