package com.syrino.android.features.onboarding.external.strategy.bypass

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** A gate of questions only. */
class ExternalPaidQuestionsBypassStrategy :
    BaseExternalStrategy(step(R.string.onboarding_questions))
