package com.syrino.android.features.onboarding.external.strategy.bypass

import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalAlertPendingApprovalOnlyFragment
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** A gate of approval only. */
class ExternalApprovalGateBypassStrategy :
    BaseExternalStrategy(::ExternalAlertPendingApprovalOnlyFragment)
