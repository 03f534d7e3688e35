package com.syrino.android.features.onboarding.external.strategy.routing

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalAlertPendingApprovalOnlyFragment
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalPrivateScreeningQuestionsFragment
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** The network's gates: its questions, then its approval. */
class ExternalGateRoutingStrategy :
    BaseExternalStrategy(step(R.string.onboarding_questions), ::ExternalPrivateScreeningQuestionsFragment, ::ExternalAlertPendingApprovalOnlyFragment)
